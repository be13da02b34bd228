/*
 * Shows fragments in a container so that one is visible at a time, with parallel versions for
 * framework and support-library (v4) FragmentManagers. Fragments are tagged with their class name.
 * The static FRAGMENTS list records each tag shown through the factory methods and the String
 * showFragment, and it is shared by both manager kinds. The private hideFragments walks that list
 * to hide every registered fragment before a new one is shown. Every transaction is committed with
 * commitAllowingStateLoss, so committing after the state has been saved does not throw.
 */
package com.meltazo.lblcus.utils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;

import java.util.ArrayList;

public class FragmentUtils {

	/**
	 * 所有的Fragment
	 */
	public static final ArrayList<String> FRAGMENTS = new ArrayList<>();

	/**
	 * 同时只显示一个,所有的fragment都放在了上面
	 * @param fragment 显示的fragment
	 * @param content 属性的id
	 * @return 返回创建的fragment
	 */
	public static Fragment showFragment(String fragment,FragmentManager fragmentManager,Context context,int content){
		if (fragment==null) {
			return null;
		}
		// Hiding comes first so that, when the target is already registered, its hide transaction
		// is committed before the show below and the show wins.
		hideFragments(fragmentManager);
		Fragment fg = fragmentManager.findFragmentByTag(fragment);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if(null == fg){ //没有add过
			// Fragment.instantiate builds the class named by the tag string, so the tag must be a
			// full fragment class name.
			fg = Fragment.instantiate(context, fragment);
		}
		if (fg != null && !fg.isAdded()){   //fragment未被添加
			ft.add(content, fg, fragment);
		}else if (fg != null) {
			ft.show(fg);
		}
		if(!FRAGMENTS.contains(fragment)){
			FRAGMENTS.add(fragment);
		}
		ft.commitAllowingStateLoss();
		return fg;
	}
	/**
	 * Tags the fragment with its class name but does not record it in FRAGMENTS. Later hide passes
	 * therefore only hide it if that class name was registered by another call. With hide false,
	 * the other fragments keep their current visibility.
	 */
	public static Fragment showFragment(Fragment fragmentI,FragmentManager fragmentManager,int content,boolean hide){
		if (fragmentI==null) {
			return null;
		}
		if (hide)hideFragments(fragmentManager);
		Fragment fg = fragmentI;
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if (fg != null && !fg.isAdded()){   //fragment未被添加
			ft.add(content, fg, fg.getClass().getName());
		}else if (fg != null) {
			ft.show(fg);
		}
		ft.commitAllowingStateLoss();
		return fg;
	}

	/**
	 * 同时只显示一个,所有的fragment都放在了上面
	 * @param fragment 创建的fragment
	 * @param fragmentManager fragment的管理类
	 * @param content 碎片所属id
	 * @return 返回创建的fragment
	 */
	public static Fragment fragmentFactory(Class<?> fragment,FragmentManager fragmentManager,int content){
		hideFragments(fragmentManager);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		String tag = fragment.getName();
		if(!FRAGMENTS.contains(tag)){
			FRAGMENTS.add(tag);
		}
		Fragment fg = fragmentManager.findFragmentByTag(tag);
		if (null == fg) { //没有add过
			try {
				// Needs an accessible no-argument constructor. If reflection fails, the exception
				// is printed, nothing is added, the empty transaction is still committed and null
				// is returned.
				fg = (Fragment) fragment.newInstance();
				ft.add(content, fg, tag);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} else if (fg != null && fg.isAdded()) {
			ft.show(fg);
		}else{
			// Reached when a fragment with this tag exists but is not added; it is added again
			// under the same tag.
			ft.add(content, fg, tag);
		}
		ft.commitAllowingStateLoss();
		return fg;
	}
	/**
	 * 同时只显示一个,所有的fragment都放在了上面
	 * @param fragment 创建的fragment
	 * @param fragmentManager fragment的管理类
	 * @param content 碎片所属id
	 * @return 返回创建的fragment
	 */
	public static Fragment fragmentFactory(String fragment,FragmentManager fragmentManager,int content,boolean hideOthers) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
		// Unlike the Class overload, reflection errors from fragmentFactory(String) propagate to
		// the caller. By then the tag is already registered, and the transaction is never
		// committed.
		if (hideOthers)hideFragments(fragmentManager);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if(!FRAGMENTS.contains(fragment)){
			FRAGMENTS.add(fragment);
		}
		Fragment fg = fragmentManager.findFragmentByTag(fragment);
		if (null == fg) { //没有add过
				fg = fragmentFactory(fragment);
				ft.add(content, fg, fragment);
		} else if (fg != null && fg.isAdded()) {
			ft.show(fg);
		}else{
			ft.add(content, fg, fragment);
		}
		ft.commitAllowingStateLoss();
		return fg;
	}
	/**
	 * 同时只显示一个,所有的fragment都放在了上面
	 * @param fragment 创建的fragment
	 * @return 返回创建的fragment
	 */
	public static Fragment fragmentFactory(String fragment) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		// Creates a new instance by name on every call and never looks at a manager. The class
		// must be loadable by Class.forName and have an accessible no-argument constructor.
		Fragment fg = null;
		if(null == fg) { //没有add过
			fg = (Fragment) Class.forName(fragment).newInstance();
			if (fg ==null){
				fg = null;
			}
		}
		return fg;
	}
	/**
	 * 通过名字返回一个fragment
	 * @param fragmentName 创建的fragment的名字
	 * @param fragmentManager fragment的管理类
	 * @return 返回创建的fragment
	 */
	public static Fragment findFragmentByClassName(String fragmentName,FragmentManager fragmentManager){
		// Returns null when the manager is null or no fragment carries that tag.
		if (fragmentManager==null)return null;
		Fragment fg = fragmentManager.findFragmentByTag(fragmentName);
		return fg;
	}
	/**
	 * 隐藏所有的fragment
	 * @param fragmentManager fragment的管理类
	 */
	private static void hideFragments(FragmentManager fragmentManager) {
		// Pops at most one back-stack entry, then hides each registered fragment in its own
		// transaction. Tags that this manager does not hold are skipped.
		FragmentManager manager = fragmentManager;
		if (manager.getBackStackEntryCount() > 0) {
			manager.popBackStack();
		}

		for (int i = 0, len = FRAGMENTS.size(); i < len; i++) {
			Fragment fg = manager.findFragmentByTag(FRAGMENTS.get(i));
			if (null != fg) {
				FragmentTransaction ft = manager.beginTransaction();
				ft.hide(fg);
				ft.commitAllowingStateLoss();
			}
		}
	}
	/**
	 * 隐藏指定的fragment
	 * @param fragmentManager fragment的管理类
	 */
	public static void hideFragments(Fragment fragment,FragmentManager fragmentManager) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.hide(fragment);
		ft.commitAllowingStateLoss();
	}
	/**
	 * Same as hideFragments(Fragment, FragmentManager), but with a fade transition.
	 */
	public static void hideFragmentsWithTransation(Fragment fragment,FragmentManager fragmentManager,boolean hide) {
		fragmentManager.beginTransaction().hide(fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
	}

	//*******************v4包
	/**
	 * 同时只显示一个,所有的fragment都放在了上面
	 * @param fragment 创建的fragment
	 * @param fragmentManager fragment的管理类
	 * @param content 碎片所属id
	 * @return 返回创建的fragment
	 */
	public static android.support.v4.app.Fragment v4FragmentFactory(Class<?> fragment, android.support.v4.app.FragmentManager fragmentManager, int content){
		// Support-library twin of fragmentFactory(Class), with the same registration, lookup and
		// add-or-show order, and the same null return when reflection fails.
		hideFragments(fragmentManager);
		android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
		String tag = fragment.getName();
		if(!FRAGMENTS.contains(tag)){
			FRAGMENTS.add(tag);
		}
		android.support.v4.app.Fragment fg = fragmentManager.findFragmentByTag(tag);
		if (null == fg) { //没有add过
			try {
				fg = (android.support.v4.app.Fragment) fragment.newInstance();
				ft.add(content, fg, tag);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} else if (fg != null && fg.isAdded()) {
			ft.show(fg);
		}else{
			ft.add(content, fg, tag);
		}
		ft.commitAllowingStateLoss();
		return fg;
	}
	/**
	 * 同时只显示一个,所有的fragment都放在了上面
	 * @param fragment 创建的fragment
	 * @return 返回创建的fragment
	 */
	public static android.support.v4.app.Fragment v4FragmentFactory(String fragment) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		// Same as fragmentFactory(String), but the named class must extend the support Fragment
		// for the cast to succeed.
		android.support.v4.app.Fragment fg = null;
		if(null == fg){ //没有add过
			fg = (android.support.v4.app.Fragment) Class.forName(fragment).newInstance();
			if (fg ==null){
				fg = null;
			}
		}
		return fg;
	}
	/**
	 * 通过名字返回一个fragment
	 * @param fragmentName 创建的fragment的名字
	 * @param fragmentManager fragment的管理类
	 * @return 返回创建的fragment
	 */
	public static android.support.v4.app.Fragment v4FindFragmentFactory(String fragmentName,android.support.v4.app.FragmentManager fragmentManager) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		// Only looks up the tag in the given manager; nothing is instantiated, and null comes back
		// when the tag is absent.
		android.support.v4.app.Fragment fg = null;
		if(null==fg){
			fg = fragmentManager.findFragmentByTag(fragmentName);
			if (fg ==null){
				fg = null;
			}
		}
		return fg;
	}
	/**
	 * 通过名字返回一个fragment
	 * @param fragmentName 创建的fragment的名字
	 * @param fragmentManager fragment的管理类
	 * @return 返回创建的fragment
	 */
	public static android.support.v4.app.Fragment findFragmentByClassName(String fragmentName,android.support.v4.app.FragmentManager fragmentManager){
		if (fragmentManager==null)return null;
		android.support.v4.app.Fragment fg = fragmentManager.findFragmentByTag(fragmentName);
		return fg;
	}
	/**
	 * 隐藏所有的fragment
	 * @param fragmentManager fragment的管理类
	 */
	private static void hideFragments(android.support.v4.app.FragmentManager fragmentManager) {
		// Same pass as the framework hideFragments: it pops at most one back-stack entry, then
		// hides each registered tag found in this manager.
		android.support.v4.app.FragmentManager manager = fragmentManager;
		if (manager.getBackStackEntryCount() > 0) {
			manager.popBackStack();
		}

		for (int i = 0, len = FRAGMENTS.size(); i < len; i++) {
			android.support.v4.app.Fragment fg = manager.findFragmentByTag(FRAGMENTS.get(i));
			if (null != fg) {
				android.support.v4.app.FragmentTransaction ft = manager.beginTransaction();
				ft.hide(fg);
				ft.commitAllowingStateLoss();
			}
		}
	}
	/**
	 * 隐藏指定的fragment
	 * @param fragmentManager fragment的管理类
	 */
	public static void hideFragments(android.support.v4.app.Fragment fragment,android.support.v4.app.FragmentManager fragmentManager) {
		android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.hide(fragment);
		ft.commitAllowingStateLoss();
	}
	/**
	 * 显示一个fragment
	 * @param fragment 显示的fragment的类
	 * @param fragmentManager fragmentManager
	 * @param content 属性的id
	 * @return 返回显示的fragment
	 */
	public static android.support.v4.app.Fragment showFragment(Class<?> fragment,android.support.v4.app.FragmentManager fragmentManager,int content){
		// Delegates to v4FragmentFactory, so it hides the others, registers the class name and
		// returns null if instantiation fails.
		android.support.v4.app.Fragment fg = v4FragmentFactory(fragment,fragmentManager,content);
		return fg;
	}


	/**
	 * 显示一个fragmentI
	 * @param fragmentI 显示的fragment
	 * @param fragmentManager fragmentManager
	 * @param content 属性的id
	 * @param hide 是否隐藏其他fragment
	 * @return 返回显示的fragment
	 */
	public static android.support.v4.app.Fragment showFragment(android.support.v4.app.Fragment fragmentI, android.support.v4.app.FragmentManager fragmentManager, int content, boolean hide){
	// Support-library twin of showFragment(Fragment, ...): the fragment is tagged by class name
	// and not recorded in FRAGMENTS.
	if (fragmentI==null) {
		return null;
	}
	if (hide)hideFragments(fragmentManager);
		android.support.v4.app.Fragment fg = fragmentI;
	android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
	if (fg != null && !fg.isAdded()){   //fragment未被添加
		ft.add(content, fg, fg.getClass().getName());
	}else if (fg != null) {
		ft.show(fg);
	}
	ft.commitAllowingStateLoss();
	return fg;
}
}
