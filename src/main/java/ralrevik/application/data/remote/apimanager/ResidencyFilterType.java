package ralrevik.application.data.remote.apimanager;

public enum ResidencyFilterType {

    /**
     * Filter codes run 1 to 3. All is 1, not 0, so use getValue() rather than ordinal().
     */
    All(1),
    Nationality(2),
    Residency(3);

    private final int value;

    ResidencyFilterType(int value) { this.value = value; }

    public int getValue() {
        return this.value;
    }
}
