/*
 * Registers the "channel" group's only route: loadInto puts into the caller's atlas an
 * ACTIVITY-type RouteMeta for ChannelActivity, keyed and pathed "/channel/common", replacing any
 * existing entry under that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jd.mca.channel.ChannelActivity;

import java.util.Map;

public class ARouter$$Group$$channel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/channel/common", RouteMeta.build(RouteType.ACTIVITY, ChannelActivity.class, "/channel/common", "channel", null, -1, Integer.MIN_VALUE));
  }
}
