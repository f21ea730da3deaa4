package wdtc.com.app.equalizer;

// The effects service's binder (EQService.ServiceBinder), as EQActivity reaches it.
interface IEqualizerService {
    void setEnabled2(boolean enabled);
    boolean isEnabled();
    int getBandCount();
    int getBandCountLimit();
    int getMaxLevel();
    int getBandLevel(int band);
    void setBandLevel(int band, int level);
    String[] getPresetNames();
    int getCurrentPreset();
    int getPresetCount();
    void setPreset(int preset);
    void setBassBoost(int strength);
    void setMode(int volume);
    void usePreset(int freq);
    void setLoudness(boolean visible);
    int getState();
}
