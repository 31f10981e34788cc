package rm.com.audiowave;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int animateExpansion = 0x7f030030;
        public static final int chunkHeight = 0x7f0300a4;
        public static final int chunkRadius = 0x7f0300a5;
        public static final int chunkSpacing = 0x7f0300a6;
        public static final int chunkWidth = 0x7f0300a7;
        public static final int minChunkHeight = 0x7f030253;
        public static final int progress = 0x7f0302d1;
        public static final int touchable = 0x7f0303de;
        public static final int waveColor = 0x7f0303f9;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int AudioWaveView_animateExpansion = 0x00000000;
        public static final int AudioWaveView_chunkHeight = 0x00000001;
        public static final int AudioWaveView_chunkRadius = 0x00000002;
        public static final int AudioWaveView_chunkSpacing = 0x00000003;
        public static final int AudioWaveView_chunkWidth = 0x00000004;
        public static final int AudioWaveView_minChunkHeight = 0x00000005;
        public static final int AudioWaveView_progress = 0x00000006;
        public static final int AudioWaveView_touchable = 0x00000007;
        public static final int AudioWaveView_waveColor = 0x00000008;
        public static final int[] AudioWaveView = new int[]{
                R.attr.animateExpansion, R.attr.chunkHeight, R.attr.chunkRadius, R.attr.chunkSpacing, R.attr.chunkWidth,
                R.attr.minChunkHeight, R.attr.progress, R.attr.touchable, R.attr.waveColor
        };

        private styleable() {
        }
    }
}
