/*
 * Holds one shared list of adverts in a lazily created singleton; setAdverts stores the list
 * reference exactly as given.
 */
package com.live.fox.utils;

import com.live.fox.data.entity.Advert;

import java.util.List;

public class AdvertCache {

  private List<Advert> adverts;

  public static AdvertCache getInstance() {
    return SingletonHolder.getInstance();
  }

  public void setAdverts(List<Advert> adverts) {
    this.adverts = adverts;
  }

  private static final class SingletonHolder {
    private static final AdvertCache instance = new AdvertCache();

    static AdvertCache getInstance() {
      return instance;
    }
  }

}
