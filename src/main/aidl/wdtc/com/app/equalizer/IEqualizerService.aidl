package wdtc.com.app.equalizer;

// The effects service's binder (EQService.ServiceBinder), as EQActivity reaches it.
interface IEqualizerService {
    void setEnabled(boolean enabled);
    boolean isEnabled();
    int getMinLevel();
    int getVirtualizerStrength();
    int getMaxLevel();
    int getBandLevel(int band);
    void setBandLevel(int band, int level);
    String[] getBandLabels();
    int getReverbPreset();
    int getBassBoostStrength();
    void setBassBoostStrength(int strength);
    void setReverbPreset(int preset);
    void setVolume(int volume);
    void setVirtualizerStrength(int strength);
    void setNotificationVisible(boolean visible);
    int getVolume();
}
