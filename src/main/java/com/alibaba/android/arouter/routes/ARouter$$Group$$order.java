/*
 * Registers the "order" group's only route: loadInto puts into the caller's atlas an ACTIVITY-type
 * RouteMeta for OrderDetailActivity under the key "/order/orderDetail", replacing any existing
 * entry under that same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jd.mca.order.OrderDetailActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/orderDetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/orderdetail", "order", null, -1, Integer.MIN_VALUE));
  }
}
