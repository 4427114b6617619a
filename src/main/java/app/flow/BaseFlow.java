package app.flow;

import android.content.Context;

import com.aliyun.vodplayer.core2.QualitySelector;

import app.model.CycleRecord;
import app.model.ReportData;
import net.AuthFlow;

/**
 * One way of getting a video's play info from VOD (by play auth, by STS credentials, by MTS
 * media id). startPrepare() runs it and tells flowListener; afterwards buildTrackInfo() gives the
 * video's meta and createQualityChooser() the quality chooser over its streams.
 */
public abstract class BaseFlow {

    /** Hears whether a flow got its play info: a message (request id) or an error. */
    public interface FlowListener {
        void onSuccess(String msg);

        void onFail(int code, String msg, String requestId);
    }

    public FlowListener flowListener;
    /** Handed to the flow's requests (BaseRequest.setRequestConfig). */
    public String requestConfig;

    /**
     * The flow for a play auth record (vid, play auth, quality, force quality).
     */
    public static BaseFlow create(Context context, CycleRecord record) {
        return new AuthFlow(context, record);
    }

    public void setFlowListener(FlowListener flowListener) {
        this.flowListener = flowListener;
    }

    public String getRequestConfig() {
        return requestConfig;
    }

    public void setRequestConfig(String requestConfig) {
        this.requestConfig = requestConfig;
    }

    /** Whether the source carries what the flow needs to ask VOD. */
    public abstract boolean hasAuthInfo();

    /** Whether the source's quality is forced (no nearest quality instead). */
    public abstract boolean isAuthValid();

    public abstract void startPrepare();

    /** The quality label the source asks for. */
    public abstract String getFormatType();

    public abstract ReportData buildTrackInfo();

    public abstract QualitySelector createQualityChooser();
}
