package lorbedex.shoes.widget.xlistview;

/**
 * 列表数据请求的类型: 下拉刷新(从第1页) / 加载更多(下一页)
 */
public enum XListRefreshType {
    ON_PULL_REFRESH,
    ON_LOAD_MORE
}
