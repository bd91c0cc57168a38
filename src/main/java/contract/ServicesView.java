/*
 * The presenter hands the loaded customer-service entries to the screen through showServices.
 */
package contract;

import com.live.fox.data.entity.Kefu;

import java.util.List;

import mvp.PageStateView;

/**
 * The customer-service screen as its presenter sees it.
 */
public interface ServicesView extends PageStateView {
    void showServices(List<Kefu> data);
}
