package omsdk;

/** Stand-in for the Open Measurement (OM) SDK (not served here): only what the app code calls. A measurement session of one ad: started, then finished. */
public class AdSession {
    private final AdSessionConfiguration configuration;
    private boolean started;
    private boolean finished;

    public AdSession(AdSessionConfiguration configuration) {
        this.configuration = configuration;
    }

    public AdSessionConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
    }
}
