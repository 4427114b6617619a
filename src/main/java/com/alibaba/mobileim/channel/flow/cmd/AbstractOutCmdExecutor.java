/*
 * Runs a subclass-supplied command as a child process and hands its output to the subclass's
 * parse. executeCmd merges stderr into stdout, reads all output until the stream ends, then waits
 * for the process to exit. On any exception, or when no bytes are read, it returns null.
 */
package com.alibaba.mobileim.channel.flow.cmd;

import com.alibaba.mobileim.channel.util.WxLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 默默虚执行的命令（输出比较小）
 */
abstract class AbstractOutCmdExecutor<T> implements CmdExecutor<T> {

	/**
	 * 默默执行的脚本命令
	 */
	protected abstract List<String> getCommands();

	/**
	 * 解析执行的结果
	 */
	protected abstract T parse(byte[] data);

	private final static String TAG = "AbstractOutCmdExecutor";

	@Override
	public T executeCmd() {
		Process process = null;
		InputStream inputStream = null;
		OutputStream outStream = null;
		T resutl = null;
		try {
			process = new ProcessBuilder().command(getCommands())
					.redirectErrorStream(true).start();
			inputStream = process.getInputStream();
			outStream = process.getOutputStream();

			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int count;
			while ((count = inputStream.read(chunk)) != -1) {
				byteStream.write(chunk, 0, count);
			}
			process.waitFor();

			byte[] buffer = byteStream.toByteArray();
			// parse runs only when at least one byte was read, so subclasses never receive an
			// empty array.
			if(buffer.length>0){
				resutl = parse(buffer);
			}
		} catch (Exception e) {
			WxLog.i(TAG, e.getMessage());
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
				}
			}
		}
		return resutl;
	}

}
