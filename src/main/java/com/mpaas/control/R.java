package com.mpaas.control;

public final class R {
	

	public static final class string {
		private string() {}
		public static int license_tip_illegal = 0x7f13028b;
		
		/** 许可过期 */
		public static int license_tip_illegal_overdue = 0x7f13028c;
		
		/** 许可属性无法识别 */
		public static int license_tip_illegal_properties = 0x7f13028d;
		
		/** 许可验证成功 */
		public static int license_tip_illegal_success = 0x7f13028e;
		
		/** 试用提示 */
		public static int license_tip_illegal_trial = 0x7f13028f;
		
		/** 许可版本不一致 */
		public static int license_tip_illegal_version = 0x7f130290;
	}

}
