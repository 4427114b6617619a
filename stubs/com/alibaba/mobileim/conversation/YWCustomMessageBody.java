// Stand-in for the OpenIM SDK's YWCustomMessageBody: the body of a custom message, whose content is
// the app's own JSON.
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody extends YWMessageBody {
}
