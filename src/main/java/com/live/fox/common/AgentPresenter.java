/*
 * Loads the agent list through an AgentListRequest model and reports the outcome to the attached
 * view. A 200 code hands the parsed list to showAgents; any other code shows the result text as a
 * message.
 */
package com.live.fox.common;

import com.live.fox.data.entity.response.AgentInfoVO;

import java.util.List;
import java.util.Map;

import agent.AgentBasePresenter;
import agent.AgentModel;
import agent.AgentView;
import lottery.AgentListRequest;

public class AgentPresenter extends AgentBasePresenter {

    public AgentPresenter() {
        // The model is fixed when the presenter is built, so loadAgents can cast it to AgentModel.
        this.model = new AgentListRequest();
    }

    @Override
    public String getRequestTag() {
        return "AgentPresenter";
    }

    public void loadAgents(Map<String, Object> params) {
        ((AgentModel) model).requestAgents("AgentPresenter", params, new HttpCallback<List<AgentInfoVO>>() {
            @Override
            public void onResponse(int code, String result, List<AgentInfoVO> data) {
                if (code == 200) {
                    ((AgentView) AgentPresenter.this.view).showAgents(data);
                } else {
                    AgentPresenter.this.view.showMessage(result);
                }
            }
        });
    }

}
