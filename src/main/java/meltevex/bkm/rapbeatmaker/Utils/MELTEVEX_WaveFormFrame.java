package meltevex.bkm.rapbeatmaker.Utils;

/**
 * One waveform capture of the Visualizer: the captured bytes with the offset and length of the part
 * to use.
 */
public class MELTEVEX_WaveFormFrame {
    private final byte[] bytes;
    private final int offset;
    private final int length;

    public MELTEVEX_WaveFormFrame(byte[] bytes, int offset, int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }
}
