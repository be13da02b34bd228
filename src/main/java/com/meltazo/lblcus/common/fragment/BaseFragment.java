/*
 * Base fragment that builds its root view from whichever getContent overload a subclass fills,
 * binds ButterKnife fields to it, and then hands the root to onCreateViewed. Between onStart and
 * onStop it is registered on the shared bus. On resume and pause it reports page start and end to
 * Umeng analytics under its class name. It also offers a wait dialog, created in onCreate, that
 * subclasses drive through showWait and dissmisWait.
 */
package com.meltazo.lblcus.common.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.dialog.WaitDialogFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

	/**
	 * Created in onCreate, so it is null before then; showWait and dissmisWait both check for
	 * that.
	 */
	public WaitDialogFragment mDialogFragment;

	/**
	 * 根视图
	 */
	private View root;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//dialog初始化
		mDialogFragment = new WaitDialogFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The three-argument overload wins, and the one-argument overload is asked only when it
		// returns null. If both return null, o.toString() below throws, so a subclass must
		// override one of them.
		Object o = getContent(inflater,container,savedInstanceState);
		if(o==null){
			o = getContent(inflater);
		}
		if(o instanceof View){
			root = (View) o;
		}else{
			// 非 View 时按布局资源 id 解析
			int rid = Integer.parseInt(o.toString());
			// A layout id returned from getContent as an Integer reaches this point as its decimal
			// text and is parsed back; text that is not a number throws NumberFormatException.
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			Object viewinflated = inflater.inflate(rid, container, false);
			root = (View) viewinflated;
		}
		// 绑定注解
		ButterKnife.bind(this, root);
		// 子类实现-->初始化
		onCreateViewed(root);
		// setStatuVisiable is an empty hook here; overriding subclasses get VISIBLE on KitKat (API
		// 19) and later, and GONE below it.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			setStatuVisiable(View.VISIBLE);
		}else{
			setStatuVisiable(View.GONE);
		}
		return root;
	}

	/**
	 * 复写此方法初始化布局
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
     * @return
     */
	protected Object getContent(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return null;
	};
	/**
	 * 复写此方法初始化布局
	 * @param inflater
	 * @return
     */
	protected Object getContent(LayoutInflater inflater) {
		return null;
	};

	/**
	 * 复写之
	 * @param view
	 */
	public abstract void onCreateViewed(View view);

	public View getRoot() {
		return root;
	}

	protected void setStatuVisiable(int visiaber) {
	}

	/**
	 * Registering here and unregistering in onStop keeps this fragment's bus subscriptions live
	 * only while it is started.
	 */
	@Override
	public void onStart() {
		// 注册当前模块总线
		BusProvide.getBusProvide().register(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		// 注销当前模块总线
		BusProvide.getBusProvide().unregister(this);
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getCanonicalName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getCanonicalName());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// 解绑 注解
		ButterKnife.unbind(this);
	}

	/**
	 * 展示 dialog
     */
	protected void showWait() {
		// Dismissing first means a dialog that is already showing is not shown a second time.
		dissmisWait();
		if (null != this.mDialogFragment) {
			mDialogFragment.show(getActivity());
		}
	}

	/**
	 * 隐藏 dialog
     */
	protected void dissmisWait() {
		if (null != this.mDialogFragment && mDialogFragment.isShowing()) {
			mDialogFragment.dismiss();
		}
	}


}
