/*
 * Reads the stored notice list from shared preferences once in onCreate and shows it in a plain
 * list. Nothing here fetches or saves notices, so the screen shows only what was last stored.
 */
package com.live.fox.ui.honelive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.SysNotice;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The official notices: the list the message screen last loaded, kept as JSON under "data" in the
 * "sysnotice" store, newest first.
 */
public class GfNoticeActivity extends BaseHeadActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, GfNoticeActivity.class));
    }

    @Override
    public String getRequestTag() {
        return "GfNoticeActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gf_notice);
        setTitleWithPadding(getString(R.string.message), false);
        // With nothing stored, the default "[]" parses to an empty list; Gson throws on malformed
        // stored text.
        List<SysNotice> notices = new Gson().fromJson(SpUtils.getInstance("sysnotice").getString("data", "[]"),
                new TypeToken<List<SysNotice>>() {
                }.getType());
        RecyclerView list = findViewById(R.id.rv_notice);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BaseQuickAdapter<SysNotice, BaseViewHolder>(R.layout.item_gf_notice,
                notices == null ? new ArrayList<>() : notices) {
            @Override
            protected void convert(BaseViewHolder helper, SysNotice notice) {
                helper.setText(R.id.tv_notice_title, notice.getTitle());
                helper.setText(R.id.tv_notice_content, notice.getContent());
                // Each row shows the title, the content and the creation time as formatted by
                // DateUtils; the list keeps its stored order, with no sorting here.
                helper.setText(R.id.tv_notice_time, DateUtils.formatDateTime(notice.getCreateTime()));
            }
        });
    }
}
