/*
 * Dumps recent logcat output to a file through a shell. The output goes to that file rather than
 * the captured stream, so parse always returns null.
 */
package com.alibaba.mobileim.channel.flow.cmd;

import java.util.ArrayList;
import java.util.List;

/**
 * 将Logcat的信息拷贝到指定的文件中
 * 
 */
public class LogcatCmdExecutor extends AbstractOutCmdExecutor<String> {

	
	private List<String> cmds = new ArrayList<String>();
	/**
	 * 将Logcat输出存到指定的文件路径
	 */
	public LogcatCmdExecutor(String logcatPath) {
		cmds.add("sh");
		cmds.add("-c");
		cmds.add("logcat -t 10000 -f "+logcatPath+" -v threadtime  -s *:*");
	}

	@Override
	protected List<String> getCommands() {
		return cmds;
	}
	

	@Override
	protected String parse(byte[] data) {
		return null;
	}

}
