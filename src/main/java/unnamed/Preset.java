/*
 * A plain mutable bean that PresetStore fills from a row. The name is the key rows are found by,
 * and band values are not range-checked here. A new Preset has a null name and every band at 0.
 */
package unnamed;

/** A stored equalizer preset: a name and the five band levels (-15..15). */
public class Preset {
    private String name;
    private int band1, band2, band3, band4, band5;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getBand1() { return band1; }
    public void setBand1(int band1) { this.band1 = band1; }
    public int getBand2() { return band2; }
    public void setBand2(int band2) { this.band2 = band2; }
    public int getBand3() { return band3; }
    public void setBand3(int band3) { this.band3 = band3; }
    public int getBand4() { return band4; }
    public void setBand4(int band4) { this.band4 = band4; }
    public int getBand5() { return band5; }
    public void setBand5(int band5) { this.band5 = band5; }
}
