/*
 * Declares the prepare, start, stop, pause and resume lifecycle contract.
 */
package com.duanqu.qupai.mediaplayer;

interface State {
	
	/**
	 * 初始化播放器和参数
	 */
	int prepare();
	
	void start();
	
	void stop();
	
	void pause();
	
	void resume();
	
}
