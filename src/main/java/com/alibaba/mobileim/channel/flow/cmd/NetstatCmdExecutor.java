/*
 * Runs netstat through sh -c and returns the captured output, including any error text, decoded
 * with the platform default charset.
 */
package com.alibaba.mobileim.channel.flow.cmd;

import java.util.ArrayList;
import java.util.List;

/**
 * netstat 命令执行器
 * 
 */
public class NetstatCmdExecutor extends AbstractOutCmdExecutor<String> {

	private List<String> cmds=new ArrayList<String>();
	public NetstatCmdExecutor(){
		cmds.add("sh");
		cmds.add("-c");
		cmds.add("netstat");
	}
	
	@Override
	protected List<String> getCommands() {
		return cmds;
	}

	@Override
	protected String parse(byte[] data) {
		String netstat=new String(data);
		return netstat;
	}

}
