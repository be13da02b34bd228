package com.meltazo.lblcus.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Load-more for a RecyclerView: when the list is scrolled to its last item, the page number goes up
 * by one and the callback runs, unless disabled.
 */
public class ListViewUtils {
	private int page = 1;
	private boolean enabled = true;

	public interface CallBack {
		void onLoadMore();
	}

	public void setLoadMoreListener(RecyclerView recyclerView, final CallBack callBack) {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView view, int dx, int dy) {
				RecyclerView.LayoutManager manager = view.getLayoutManager();
				if (dy <= 0 || !enabled || !(manager instanceof LinearLayoutManager)) {
					return;
				}
				if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
					page++;
					callBack.onLoadMore();
				}
			}
		});
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void disable() {
		enabled = false;
	}

	public void enable() {
		enabled = true;
	}
}
