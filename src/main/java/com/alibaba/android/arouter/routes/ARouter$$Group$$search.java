/*
 * Registers the "search" group's only route: loadInto puts into the caller's atlas an
 * ACTIVITY-type RouteMeta for SearchResultActivity, keyed and pathed "/search/result", replacing
 * any existing entry under that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jd.mca.search.SearchResultActivity;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/search/result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/search/result", "search", null, -1, Integer.MIN_VALUE));
  }
}
