/*
 * Maps one row of the recommend table for the orm library. Each of the four Anchor lists is
 * persisted as a single String column through AnchorConverter, and a long id serves as the primary
 * key. The getters and setters pass the lists through unchanged, and toString prints all four
 * lists but leaves out id.
 */
package com.live.fox.data.entity;

import com.live.fox.data.entity.converter.AnchorConverter;

import keys.PrimaryKey;

import java.util.List;

import orm.Column;
import orm.Convert;
import orm.Entity;
import orm.KeyValue;
import orm.LongKeyValue;
import orm.Table;

@Table(value = "recommend")
public class TuiJianBean implements Entity {

    /**
     * All four lists carry the same annotation pair and differ only in the column name. That
     * name need not match the field name, as light_year against lightYear shows.
     */
    @Column(value = "advert")
    @Convert(columnType = String.class, converter = AnchorConverter.class)
    List<Anchor> advert;

    @Column(value = "light_year")
    @Convert(columnType = String.class, converter = AnchorConverter.class)
    List<Anchor> lightYear;

    @Column(value = "game")
    @Convert(columnType = String.class, converter = AnchorConverter.class)
    List<Anchor> game;

    @Column(value = "hot")
    @Convert(columnType = String.class, converter = AnchorConverter.class)
    List<Anchor> hot;

    public List<Anchor> getAdvert() {
        return advert;
    }

    public List<Anchor> getGame() {
        return game;
    }

    /**
     * The answer is fixed at false and depends on no field of the bean.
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
     * id has no getter or setter of its own, so it stays 0 unless code in this package assigns it;
     * it is exposed only through getPrimaryKey.
     */
    @PrimaryKey
    long id;

    @Override
    public KeyValue getPrimaryKey() {
        // A new LongKeyValue is built from the current id on every call, so a change to id shows
        // up in the next key returned.
        return new LongKeyValue(id);
    }
}
