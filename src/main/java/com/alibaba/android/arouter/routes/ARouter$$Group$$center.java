/*
 * Registers the "center" group's only route: loadInto puts into the caller's atlas an
 * ACTIVITY-type RouteMeta for CouponListActivity under the key "/center/couponList", replacing any
 * existing entry under that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jd.mca.center.CouponListActivity;

import java.util.Map;

public class ARouter$$Group$$center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/center/couponList", RouteMeta.build(RouteType.ACTIVITY, CouponListActivity.class, "/center/couponlist", "center", null, -1, Integer.MIN_VALUE));
  }
}
