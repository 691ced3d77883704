/*
 * Maps nine group names to the group classes whose loadInto fills an atlas with that group's
 * routes. Only classes are stored here, not instances or RouteMeta entries, so a group's routes
 * reach an atlas only once its own class is loaded and run.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name matches the group argument its class passes to RouteMeta.build; a later put for an
    // already present name would replace that name's class.
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("center", ARouter$$Group$$center.class);
    routes.put("channel", ARouter$$Group$$channel.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("deal", ARouter$$Group$$deal.class);
    routes.put("flash", ARouter$$Group$$flash.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("product", ARouter$$Group$$product.class);
    routes.put("search", ARouter$$Group$$search.class);
  }
}
