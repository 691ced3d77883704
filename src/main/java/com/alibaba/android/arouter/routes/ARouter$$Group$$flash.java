/*
 * Registers the "flash" group's only route: loadInto puts into the caller's atlas an ACTIVITY-type
 * RouteMeta for FlashListActivity under the key "/flash/flashList", replacing any existing entry
 * under that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jd.mca.flash.FlashListActivity;

import java.util.Map;

public class ARouter$$Group$$flash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/flash/flashList", RouteMeta.build(RouteType.ACTIVITY, FlashListActivity.class, "/flash/flashlist", "flash", null, -1, Integer.MIN_VALUE));
  }
}
