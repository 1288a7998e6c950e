package com.miriza.ruigame;

import loon.core.graphics.opengl.GLEx;

/**
 * 
 * 主程序中游戏内容要继承MyGameMain （包括logo，主菜单，其他）
 * 
 *
 */
public abstract class MyGameMain {
	/**
	 * 游戏初始化方法
	 */
	public abstract void init();

	/**
	 * 画图方法
	 * 
	 */
	public abstract void paint(GLEx g);

	/**
	 * 算法逻辑方法
	 * 
	 */
	public abstract void logic();

	/**
	 * 手按下方法
	 * 
	 * @param enter_x
	 *            手的X坐标
	 * @param enter_y
	 *            手的Y坐标
	 */
	public abstract void MouseDown(int enter_x, int enter_y);

	/**
	 * 手移动方法
	 * 
	 * @param enter_x
	 *            手的X坐标
	 * @param enter_y
	 *            手的Y坐标
	 */
	public abstract void MouseMove(int enter_x, int enter_y);

	/**
	 * 手抬起方法
	 * 
	 * @param enter_x
	 *            手的X坐标
	 * @param enter_y
	 *            手的Y坐标
	 */
	public abstract void MouseUp(int enter_x, int enter_y);
	
	/**
	 * 清除对象方法
	 * 
	 */
	public abstract void pointnull();
	
}
