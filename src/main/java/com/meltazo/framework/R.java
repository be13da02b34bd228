package com.meltazo.framework;

public final class R {

	public static final class id {
		public static final int fast = 2131624009;
		public static final int large = 2131624007;
		public static final int little = 2131624008;
		public static final int middle = 2131623994;
		public static final int normal = 2131623949;
		public static final int slow = 2131624010;
	}

	public static final class string {
		public static final int app_name = 2131165228;
	}

	public static final class styleable {
		public static final int[] Themes = { 2130772319, 2130772320, 2130772321, 2130772322 };
		public static final int[] WaveView = { 2130772343, 2130772344, 2130772345, 2130772346, 2130772347, 2130772348 };
		public static final int Themes_waveViewStyle = 0;
		public static final int WaveView_above_wave_color = 0;
		public static final int WaveView_blow_wave_color = 1;
		public static final int WaveView_progress = 2;
		public static final int WaveView_wave_height = 4;
		public static final int WaveView_wave_hz = 5;
		public static final int WaveView_wave_length = 3;
	}

	public static final class attr {
		public static final int above_wave_color = 2130772343;
		public static final int blow_wave_color = 2130772344;
		public static final int progress = 2130772345;
		public static final int wave_height = 2130772347;
		public static final int wave_hz = 2130772348;
		public static final int wave_length = 2130772346;
		public static final int waveViewStyle = 2130772319;
	}

}
