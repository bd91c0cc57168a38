// Part of the dora stand-in (dora.http): the callback through which a repository receives a list.
package dora.http;

import java.util.List;

public interface ListCallback<T> {
    void onSuccess(List<T> data);

    void onFailure(String msg);
}
