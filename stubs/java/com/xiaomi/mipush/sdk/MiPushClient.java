// Stand-in for the MiPush SDK's MiPushClient: alias commands answer with a command result that is
// broadcast to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;

public class MiPushClient {
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";

    /**
     * Unlike the MiPush SDK, no push server is asked here: a result with code 0 is broadcast at
     * once, and category is ignored.
     */
    public static void setAlias(Context context, String alias, String category) {
        sendCommandResult(context, COMMAND_SET_ALIAS, alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        sendCommandResult(context, COMMAND_UNSET_ALIAS, alias);
    }

    private static void sendCommandResult(Context context, String command, String argument) {
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand(command);
        result.setCommandArguments(Collections.singletonList(argument));
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_COMMAND_RESULT)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, result);
        context.sendBroadcast(intent);
    }
}
