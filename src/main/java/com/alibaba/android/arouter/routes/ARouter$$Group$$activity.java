/*
 * Registers the "activity" group's only route: loadInto puts into the caller's atlas an
 * ACTIVITY-type RouteMeta for ActiveActivity, keyed and pathed "/activity/common", replacing any
 * existing entry under that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jd.mca.activity.ActiveActivity;

import java.util.Map;

public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/activity/common", RouteMeta.build(RouteType.ACTIVITY, ActiveActivity.class, "/activity/common", "activity", null, -1, Integer.MIN_VALUE));
  }
}
