/*
 * Holds one reminder task read from a Lua table: begin and end dates, a loop count, a reminder
 * type, a clock flag and a message. fromluaObje builds it, getTaskID turns the type into a fixed
 * notification number, and isExpired compares begin and end with today. begin and end stay null
 * unless the Lua values are positive, and a task with either one null always counts as expired.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.LuaUtils;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.io.Serializable;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;

/**
 * 待办任务对象
 */
public class ToDoTask implements Serializable {

    private static final long serialVersionUID = 1L;
	public static final String EXTRA_KEY = "ToDoTask";
	public static final String TYPE_TEMPERATURE = "temperature";
	public static final String TYPE_DIPSTICK = "dipstick";
	public static final String TYPE_BCHAO = "bchao";
	public DateTime begin;
	public DateTime end;
	public int loop;
	//提醒类型 temperature / dipstick / bchao
    public String type;
    public boolean isClock;
    public String message;
    
   /**
    * 从 lua Table解析成目标对象
    * */
    public static ToDoTask fromluaObje(LuaObject task) throws LuaException{
       ToDoTask todoTask = null;
       // A null argument or a non-table value gives null instead of a task, so callers must
       // null-check the result.
       if(task!=null && task.isTable()){
    	   todoTask = new ToDoTask();
    	   long begin = LuaUtils.toLong(task.getField("begin")); // 开始测量提醒开始时间
    	   long end = LuaUtils.toLong(task.getField("notifyend")); // 停止提醒
    	   String notifyType = task.getField("notifytype").getString();
    	   String message = task.getField("message").getString();
    	   int loop = LuaUtils.toInt(task.getField("loop"));
		   boolean is_clock = task.getField("is_clock").getBoolean();
		   // Zero or negative seconds leave begin or end null, which makes isExpired return true
		   // for this task.
		   if(begin>0) todoTask.begin = DateUtils.fromSecondsLocal(begin);
    	   if(end>0) todoTask.end = DateUtils.fromSecondsLocal(end);    	   
    	   todoTask.loop = loop;
    	   todoTask.type = notifyType;
		   todoTask.isClock = is_clock;
    	   todoTask.message = message;
       }
       return todoTask;
   }
      
   /**
    * 根据 todotask中的类型 转换成 notification 中 指定用数字描述id
    * */
   public int getTaskID(){
	    // Only the three type constants map to numbers; any other text, or a null type, gives -1.
	    if(TYPE_TEMPERATURE.equals(type)){
	    	return 12003;
	    }else if(TYPE_DIPSTICK.equals(type)){
	    	return 12004;
	    }else if(TYPE_BCHAO.equals(type)){
	    	return 12005;
	    }
	   else{
	    	return -1;
	    }
   }
   
	public boolean isExpired() {
		DateTime today = DateUtils.today();
		if(begin==null||end==null) return true;//没有值，表示失效
		// numDaysFrom counts days from this date to today. With begin on the 10th, end on the 12th
		// and today the 11th, disOfBegin is 1 and disOfEnd is -1, so the task is live; on the 9th
		// disOfBegin is -1 and on the 13th disOfEnd is 1, both expired. Both the begin and end
		// days count as live.
		int disOfBegin = begin.numDaysFrom(today);
		int disOfEnd = end.numDaysFrom(today);
		return disOfBegin < 0 || disOfEnd > 0;
	}
	
	@NonNull
	@Override
	public String toString() {
            return "ToDoTask [type=" + type + ", begin=" + begin + ", end=" + end	+ ", loop=" + loop + ", isClock=" + isClock + ", message=" + message
				+ "]";
	}

}
