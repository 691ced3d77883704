package com.jd.mca.base

/*页面数据装载状态*/
enum class JDLoadStatus {
   /**
    * There is no failure state here. JDPageStatus tracks errors in isLoadError.
    */
   JDLOAD_STATUS_INIT,/*初始化状态*/
   JDLOAD_STATUS_LOADING,/*加载中状态*/
   JDLOAD_STATUS_DONE,/*加载成功*/
}
