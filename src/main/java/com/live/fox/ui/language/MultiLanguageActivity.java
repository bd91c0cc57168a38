/*
 * Shows a screen of selectable languages and switches the app locale when one is tapped. onCreate
 * inflates the layout and styles the toolbar, then initLanguageList fills a vertical RecyclerView
 * through LanguageAdapter. A tap turns the row index into a language code, stores it with
 * LocaleHelper, posts a ChangLangEvent on EventBus and closes the screen.
 */
package com.live.fox.ui.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.event.ChangLangEvent;
import com.live.fox.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration;
import language.LanguageCodes;
import language.LanguageItem;
import app.locale.LocaleHelper;
import org.greenrobot.eventbus.EventBus;
import com.live.fox.utils.DensityUtils;

public class MultiLanguageActivity extends BaseHeadActivity {

    /**
     * Launches the screen with no extras, because every row is built locally in initLanguageList.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MultiLanguageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.language_choose), false);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.color.white));
        // Runs after setContentView because it looks up the RecyclerView in the inflated layout.
        initLanguageList();
    }

    @Override
    public String getRequestTag() {
        return "MultiLanguageActivity";
    }

    private void initLanguageList() {
        // RecyclerView
        RecyclerView recyclerView = findViewById(R.id.multi_language_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LanguageAdapter adapter = new LanguageAdapter();
        recyclerView.setAdapter(adapter);

        // Converts 10dp to pixels for the current screen density; SpaceItemDecoration uses it as
        // the gap between rows.
        int position = DensityUtils.dp2px(this, 10f);
        recyclerView.addItemDecoration(new SpaceItemDecoration(position));

        LanguageItem chinese = new LanguageItem();
        chinese.setFlag(ContextCompat.getDrawable(this, R.drawable.icon_flag_cn));
        chinese.setTitle("简体中文");

        LanguageItem english = new LanguageItem();
        english.setFlag(ContextCompat.getDrawable(this, R.drawable.ic_lan_en));
        english.setTitle("English");

        LanguageItem vietnamese = new LanguageItem();
        vietnamese.setFlag(ContextCompat.getDrawable(this, R.drawable.icon_flag_vi));
        vietnamese.setTitle("Tiếng Việt");

        LanguageItem thai = new LanguageItem();
        thai.setFlag(ContextCompat.getDrawable(this, R.drawable.icon_flag_thi));
        thai.setTitle("ไทย");
        // The order in which items are added to this list becomes the row index passed to
        // LanguageCodes.codeAt on a tap, so here the Chinese row is position 0 and the Vietnamese
        // row is position 1.
        List<LanguageItem> list = new ArrayList<>();
        list.add(chinese);
        list.add(vietnamese);
        adapter.addData(list);

        adapter.setOnItemClickListener(this::onLanguageSelected);
    }

    private void onLanguageSelected(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        showLoading();
        // The locale is stored before ChangLangEvent is posted, so subscribers that react to the
        // event read the new setting.
        LocaleHelper.setLocale(LanguageCodes.codeAt(position));
        EventBus.getDefault().post(new ChangLangEvent());
        dismissLoadingDialog();
        // Closes the picker once the change is broadcast; the loading dialog is shown and
        // dismissed within this same call.
        finish();
    }
}
