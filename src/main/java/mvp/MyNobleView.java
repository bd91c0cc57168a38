package mvp;

import com.live.fox.data.entity.Noble;

/**
 * The my-noble screen as its presenter sees it.
 */
public interface MyNobleView extends PageStateView {
    /** The user's membership, or null when the user has none. */
    void showNobleInfo(Noble noble);

    /** The hide flags were saved. */
    void onHideUpdated(String tag);

    /** A request failed (its message has been shown). */
    void onRequestFailed(String tag);

    /** Loads the screen's data again. */
    void onReload(String tag);
}
