/*
 * Reuses PropListFragment's loading and list unchanged and only inverts its filter, keeping the
 * items whose type is 1.
 */
package app.messages;

import com.live.fox.data.entity.Gift;

/**
 * The rides tab of MyPronActivity: the rides (type 1 items) the user owns.
 */
public class AuthorListFragment extends PropListFragment {

    public static AuthorListFragment newInstance() {
        return new AuthorListFragment();
    }

    @Override
    protected boolean accepts(Gift item) {
        return item.getType() == 1;
    }
}
