package agent;

import com.live.fox.common.BasePresenter;

import model.BaseModel;

/** Base of the agent-list presenter: its model and its view, an AgentView. */
public abstract class AgentBasePresenter extends BasePresenter<BaseModel, AgentView> {
}
