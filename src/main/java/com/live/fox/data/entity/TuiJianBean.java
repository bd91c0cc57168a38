package com.live.fox.data.entity;

import com.live.fox.data.entity.converter.AnchorConverter;

import ia.c_2;

import java.util.List;

import la.b_2;
import la.d_2;
import la.e_2;
import la.f_2;
import la.g_2;
import la.a_2;

@g_2(value = "recommend")
public class TuiJianBean implements d_2 {

    /**
     * All four lists carry the same annotation pair and differ only in the name given to a_2. That
     * name need not match the field name, as light_year against lightYear shows.
     */
    @a_2(value = "advert")
    @b_2(columnType = String.class, converter = AnchorConverter.class)
    List<Anchor> advert;

    @a_2(value = "light_year")
    @b_2(columnType = String.class, converter = AnchorConverter.class)
    List<Anchor> lightYear;

    @a_2(value = "game")
    @b_2(columnType = String.class, converter = AnchorConverter.class)
    List<Anchor> game;

    @a_2(value = "hot")
    @b_2(columnType = String.class, converter = AnchorConverter.class)
    List<Anchor> hot;

    public List<Anchor> getAdvert() {
        return advert;
    }

    public List<Anchor> getGame() {
        return game;
    }

    /**
     * Fixed at false for every instance. No field of this bean affects the answer.
     */
    @Override
    public boolean isUpgradeRecreated() {
        return false;
    }

    public List<Anchor> getHot() {
        return hot;
    }

    public List<Anchor> getLightYear() {
        return lightYear;
    }

    public void setAdvert(List<Anchor> advert) {
        this.advert = advert;
    }

    public void setGame(List<Anchor> game) {
        this.game = game;
    }

    public void setHot(List<Anchor> hot) {
        this.hot = hot;
    }

    public void setLightYear(List<Anchor> lightYear) {
        this.lightYear = lightYear;
    }

    @Override
    public String toString() {
        return "TuiJianBean{" +
                "advert=" + advert +
                ", lightYear=" + lightYear +
                ", game=" + game +
                ", hot=" + hot +
                '}';
    }

    /**
     * Never assigned in this class, so it reads 0 unless set from outside. toString leaves it out.
     */
    @c_2
    long id;

    /**
     * Builds a new key on each call. Since id is copied by value, a key taken earlier keeps the
     * old id after it changes.
     */
    @Override
    public e_2 getPrimaryKey() {
        return new f_2(id);
    }
}
