package app.letter;

import android.content.Context;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Letter;
import com.live.fox.data.entity.LetterList;
import com.live.fox.utils.okgo.OkGoHelper;

import dora.cache.repository.BaseRepository;
import dora.cache.repository.BaseDatabaseCacheRepository;
import dora.cache.repository.Repository;

import api.client.ApiBase;

import dora.http.ListCallback;
import dora.db.DatabaseManager;
import dora.db.builder.Condition;
import dora.db.builder.QueryFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This repository holds Letter rows scoped to the uid given through setLoginUid2.
 */
@Repository(isListMode = true, isLogPrint = true)
public class LetterRepository extends BaseDatabaseCacheRepository<Letter> {
    private long loginUid;

    public LetterRepository(Context context) {
        super(context);
    }

    /**
     * This always fetches with localId 0. A null result is dropped, and the callback is then never
     * invoked.
     */
    @Override
    protected void onLoadFromNetwork(ListCallback<Letter> callback) {
        super.onLoadFromNetwork(callback);
        fetchLetters(0, new HttpCallback<List<Letter>>() {
            @Override
            public void onResult(int code, String msg, List<Letter> data) {
                if (data != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    @Override
    protected boolean checkValuesNotNull() {
        return loginUid != 0;
    }

    @Override
    protected Condition where() {
        return QueryFactory.Companion.create()
                .equalTo("login_uid", loginUid)
                .toCondition();
    }

    @Override
    protected void onInterceptData(BaseRepository.DataSource.Type type, List<Letter> data) {
        super.onInterceptData(type, data);
        if (type == BaseRepository.DataSource.Type.NETWORK) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setLoginUid(loginUid);
                data.get(i).setLayout(data.get(i).getSendUid() == loginUid ? 1 : 0);
            }
            List<LetterList> list = new ArrayList<>();
            Map<Long, Integer> maps = new HashMap<>();
            // The first letter seen for each peer creates that peer's summary and supplies its
            // fields, so summaries keep the input order. The unread count covers letters with
            // isRead 0 that the current user didn't send. For example, peer 7 with an unread
            // letter from 7, a read one from 7 and an unread one from self gets a count of 1.
            for (Letter letter : data) {
                long otherID = letter.getOtherUid();
                letter.getSendUid();
                if (maps.containsKey(otherID)) {
                    int countNotify = maps.get(otherID);
                    if (letter.isRead() == 0 && letter.getSendUid() != loginUid) {
                        countNotify = (countNotify + 1);
                    }

                    maps.remove(otherID);
                    maps.put(otherID, countNotify);
                } else {
                    LetterList letterList = new LetterList();
                    letterList.setLoginUid(loginUid);
                    letterList.setOtherUid(otherID);
                    letterList.setAccountType(letter.getType());
                    letterList.setNickname(letter.getNickname());
                    letterList.setAvatar(letter.getAvatar());
                    letterList.setLetterId(letter.getLetterId());
                    letterList.setTimestamp(letter.getTimestamp());
                    letterList.setContent(letter.getContent());
                    list.add(letterList);

                    int countNotify = 0;
                    if (letter.isRead() == 0 && letter.getSendUid() != loginUid) {
                        countNotify = 1;
                        maps.put(otherID, countNotify);
                    } else
                        maps.put(otherID, countNotify);
                }
            }
            // 统计未读消息
            for (LetterList letterList : list) {
                // Every summary got a map entry above, so this check always passes.
                if (maps.containsKey(letterList.getOtherUid())) {
                    letterList.setUnReadCount(maps.get(letterList.getOtherUid()));
                }
            }
            // 删除旧数据后写入新数据
            DatabaseManager manager = DatabaseManager.INSTANCE;
            // All summaries for this uid are deleted before the new list is inserted, so stale
            // peers disappear.
            manager.getDao(LetterList.class).delete(
                    QueryFactory.Companion.create().equalTo("login_uid", loginUid));
            manager.getDao(LetterList.class).insert(list);
        }
    }

    public void fetchLetters(long localId,HttpCallback<List<Letter>> callback) {
        String url = ApiBase.getBaseUrl() +
                "/member/app/live/userLetter/list";
        HashMap<String, Object> params = ApiBase.createParams();
        params.put("localId", localId);
        OkGoHelper.getInstance()
                .postRequest("",url, ApiBase.createHeaders(),
                        new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * This returns this for chaining. It must be set before loading, because d(), P() and the
     * stored rows all read it.
     */
    public LetterRepository setLoginUid2(long loginUid) {
        this.loginUid = loginUid;
        return this;
    }
}
