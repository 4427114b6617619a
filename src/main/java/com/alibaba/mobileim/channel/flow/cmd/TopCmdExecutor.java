/*
 * Takes one snapshot of top through sh -c and returns the captured text, decoded with the default
 * charset.
 */
package com.alibaba.mobileim.channel.flow.cmd;

import java.util.ArrayList;
import java.util.List;

/**
 * top 命令执行器
 *
 */
public class TopCmdExecutor extends AbstractOutCmdExecutor<String>{
	private List<String> cmds = new ArrayList<String>();
	@Override
	protected List<String> getCommands() {
		cmds.add("sh");
		cmds.add("-c");
		cmds.add("top -n 1");
		return cmds;
	}

	@Override
	protected String parse(byte[] data) {
		return new String(data);
	}

}
