/*
 * Declares the screen's four actions only; a subclass makes the requests and reports back through
 * MyNobleView. Levels are passed by id.
 */
package mvp;

import com.live.fox.common.BasePresenter;
import com.live.fox.data.entity.Noble;

import model.BaseModel;

/**
 * Actions of the my-noble screen: load the membership, save its hide flags, claim the level's
 * reward and upgrade to a level.
 */
public abstract class MyNoblePresenter extends BasePresenter<BaseModel, MyNobleView> {

    public abstract void refreshNoble();

    public abstract void updateHide(Noble noble);

    public abstract void claimReward(int levelId);

    public abstract void requestUpgrade(int levelId);
}
