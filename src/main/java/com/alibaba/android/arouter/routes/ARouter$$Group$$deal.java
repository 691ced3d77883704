/*
 * Registers the "deal" group's only route: loadInto puts into the caller's atlas an ACTIVITY-type
 * RouteMeta for DealResultActivity, keyed and pathed "/deal/result", replacing any existing entry
 * under that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jd.mca.deals.DealResultActivity;

import java.util.Map;

public class ARouter$$Group$$deal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/deal/result", RouteMeta.build(RouteType.ACTIVITY, DealResultActivity.class, "/deal/result", "deal", null, -1, Integer.MIN_VALUE));
  }
}
