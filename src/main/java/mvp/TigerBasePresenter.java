/*
 * Fixes the model and view types and makes each presenter's request tag its getPresenterName
 * value.
 */
package mvp;

import com.live.fox.common.BasePresenter;

import listener.TigerMessageListener;
import model.BaseModel;

/** Base of the tiger game's presenter: its model and its screen, a TigerMessageListener. */
public abstract class TigerBasePresenter extends BasePresenter<BaseModel, TigerMessageListener> {
    public abstract String getPresenterName();

    @Override
    public String getRequestTag() {
        return getPresenterName();
    }
}
