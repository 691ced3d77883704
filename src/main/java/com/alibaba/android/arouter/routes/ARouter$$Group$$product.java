/*
 * Registers the "product" group's only route: loadInto puts into the caller's atlas an
 * ACTIVITY-type RouteMeta for ProductDetailActivity under the key "/product/productDetail",
 * replacing any existing entry under that same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jd.mca.product.ProductDetailActivity;

import java.util.Map;

public class ARouter$$Group$$product implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/product/productDetail", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/product/productdetail", "product", null, -1, Integer.MIN_VALUE));
  }
}
