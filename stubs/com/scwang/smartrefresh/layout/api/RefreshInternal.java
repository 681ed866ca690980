// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshInternal):
// the base of header / footer parts; the app only extends it (api.RefreshHeader).
package com.scwang.smartrefresh.layout.api;

public interface RefreshInternal {
}
