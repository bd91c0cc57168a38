/*
 * Shows a three-column grid of lotteries in a bottom sheet and reports the one the user taps. The
 * opener passes issues through setIssues, along with a title and a listener. setIssues turns the
 * issues into selectable entries and hands them to a lazily made adapter. onViewCreated then
 * attaches that adapter to the grid. A tap makes the tapped entry the only checked one, tells the
 * listener and redraws.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.data.entity.SelecLotterEntity;
import com.live.fox.data.entity.response.LotteryIssueInfo;
import com.live.fox.ui.adapter.LotterSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration;
import com.live.fox.utils.DensityUtils;

public class LotterySelectDialog
        extends DialogFragment {
    /**
     * Backing list handed to the adapter. updateEntities refills it in place rather than replacing
     * it.
     */
    ArrayList<SelecLotterEntity> entities = new ArrayList<>();
    LotterSelectAdapter adapter;
    private String betTitle;
    OnSelectListener listener;
    public static LotterySelectDialog newInstance(){
        LotterySelectDialog dialog = new LotterySelectDialog();
        return dialog;
    }
    /**
     * A null or empty issue list returns early and leaves the current entries. Issues with an
     * empty name are skipped, and each remaining entry is checked when its name equals
     * currentName.
     */
    public void setIssues(String currentName, List<LotteryIssueInfo> issues){
        if(issues==null || issues.isEmpty()){
            return;
        }
        ArrayList<SelecLotterEntity> entities = new ArrayList<>();
        for(int i=0;i<issues.size();i++){
            LotteryIssueInfo info = issues.get(i);
            if(TextUtils.isEmpty(info.getName())){
                continue;
            }
            entities.add(new SelecLotterEntity(info.getName(),info.getNickName(),info.getName().equals(currentName)));
        }
        updateEntities(entities);
    }
    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }
    /**
     * Single selection: clears every check flag, sets the tapped one, calls the listener with that
     * entry, then redraws all cells so the old highlight disappears.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position){
        for(SelecLotterEntity entity : this.adapter.getData()){
           entity.setCheck(false);
        }
        this.adapter.getData().get(position).setCheck(true);
        SelecLotterEntity item = (SelecLotterEntity) this.adapter.getData().get(position);
        OnSelectListener listener = this.listener;
        if(listener!=null){
            listener.onSelected(item);
        }
        this.adapter.notifyDataSetChanged();
    }
    /**
     * This can run before the view exists, so the adapter is created here if needed. onViewCreated
     * then reuses the same adapter instead of making a new one.
     */
    public void updateEntities(List<SelecLotterEntity> newEntities) {
        entities.clear();
        entities.addAll(newEntities);

        if (adapter == null) {
            adapter = new LotterSelectAdapter();
        }
        adapter.setNewData(entities);
        adapter.notifyDataSetChanged();
    }
    public void setBetTitle(String betTitle) {
        this.betTitle = betTitle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entries, title and listener come from the opener and are not kept, so a dialog that the
        // system makes again (after a rotation) closes instead of showing an empty grid.
        if (savedInstanceState != null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_lottery_bet_select);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 35% of the screen height, truncated: a 2000 px screen gives 700 px.
        params.height = (int)(DensityUtils.getScreenHeight(getContext())*0.35);
        win.setGravity(Gravity.BOTTOM);
        win.setDimAmount(0.2f);
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        win.setAttributes(params);

        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局文件
        View view = inflater.inflate(R.layout.fragment_lottery_bet_select, container, false);

        return view;
    }

        @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.tvBetTiter);
        // Concatenating with an empty string shows the text null when no title was set, instead of
        // passing null to setText.
        titleView.setText(""+betTitle);
        RecyclerView recyclerView = view.findViewById(R.id.betTypeGridView);
        int spanCount = 3; // 设置列数
        if(adapter==null){
            adapter = new LotterSelectAdapter();
        }

        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // A 6 dp gap between cells, converted to pixels for the decoration.
        int spacingInPixels = DensityUtils.dp2px(getContext(),6.0F); // 设置间距大小
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(spacingInPixels);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);


        // Taps go to onItemSelected, which reads entries from the field adapter by position.
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemSelected(adapter,view1,position));
    }
    /**
     * Callback the opener sets through setListener. It receives the entry that was just checked.
     */
    interface OnSelectListener{
        public void onSelected(SelecLotterEntity item);
    }
}
