/*
 * Sends game lifecycle, account, payment and quit events to a fixed list of optional helper
 * classes by reflection, so only helpers present in the build take part. Each public dispatcher
 * walks the class-name array in order and resolves each class through getClass. It then looks up a
 * public method with the same name and parameter types and invokes it statically, skipping absent
 * classes or methods silently. handleQuitGame differs because it stops at the first helper that
 * reports it took over the quit. exitGameProcess is the shared shutdown routine helpers call once
 * a quit is confirmed.
 */
package com.pridarel.thirdparty;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThirdPartyHelper {
	
	/**
	 * Fully qualified helper names tried by every dispatcher, in this order; listing a class here
	 * is all the registration needed, and a name whose class cannot be loaded is skipped. Classes
	 * are looked up again on every dispatch; nothing is cached.
	 */
	private static String[] thirdPartyHelperClasses = {
		"com.pridarel.thirdparty.weixin.WXEntryHandler",
		"com.pridarel.thirdparty.ysdk.YSDKHelper",
		"com.pridarel.thirdparty.baidu.BaiduHelper",
		"com.pridarel.thirdparty.qihoo.QihooHelper",
		"com.pridarel.thirdparty.huawei.HWHelper",
		"com.pridarel.thirdparty.trackingio.TrackingIOHelper",
		"com.pridarel.thirdparty.xiaomi.XiaomiHelper",
		"com.pridarel.thirdparty.vivo.VivoHelper",
		"com.pridarel.thirdparty.oppo.OppoHelper",
		"com.pridarel.thirdparty.gdt.GDTHelper",
		"com.pridarel.thirdparty.youqushare.YouQuShareHelper"
	};
	
	/**
	 * Asks helpers in array order to take over quitting; the first whose handleQuitGame returns
	 * true wins and the rest are not asked. Returns false when no helper claims it.
	 */
	public static boolean handleQuitGame(int listener) {
	    boolean ret = false;
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				// Any exception thrown inside the helper comes back wrapped in
				// InvocationTargetException and is swallowed, so a failing helper counts as not
				// handled and the loop moves on.
				try {					
					Method method = cls.getMethod("handleQuitGame", int.class);
					// The target must be public static and return boolean: invoke gets null as the
					// receiver and the result is unboxed, so a void or instance method throws here
					// instead of being skipped.
					boolean handled = (Boolean) method.invoke(null, listener);
					if (handled) {
					    ret = true;
					    break;
					}
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
		return ret;
	}
	
	/**
	 * Resolves a helper class by name, returning null when it cannot be loaded; Class.forName also
	 * runs the class's static initialisers on first load, and only Exception subclasses are
	 * swallowed, so linkage Errors still propagate.
	 */
	private static Class<?> getClass(String clsName) {
		Class<?> cls = null;
		try {
			cls = Class.forName(clsName);
		} catch (Exception e) {
			// ignore 
		}
		return cls;
	}
	
	/**
	 * This and each lifecycle dispatcher below follow one pattern: call the same-named public
	 * static method with the given arguments on every helper that defines it, in array order,
	 * ignoring lookup and helper failures. A helper method with different parameter types is not
	 * found by getMethod and is skipped.
	 */
	public static void onLaunchCreate(Context ctx) {
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				try {
					Method method = cls.getMethod("onLaunchCreate", Context.class);
					method.invoke(null, ctx);
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
	}
	
	public static void onMainCreate(Context ctx) {
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				try {
					Method method = cls.getMethod("onMainCreate", Context.class);
					method.invoke(null, ctx);
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
	}
	
	public static void onResume(Context ctx) {
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				try {
					Method method = cls.getMethod("onResume", Context.class);
					method.invoke(null, ctx);
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
	}
	
	public static void onPause(Context ctx) {
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				try {
					Method method = cls.getMethod("onPause", Context.class);
					method.invoke(null, ctx);
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
	}
	
	public static void onStop(Context ctx) {
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				try {
					Method method = cls.getMethod("onStop", Context.class);
					method.invoke(null, ctx);
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
	}
	
	public static void onDestroy(Context ctx) {
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				try {
					Method method = cls.getMethod("onDestroy", Context.class);
					method.invoke(null, ctx);
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
	}
	
	public static void onRestart(Context ctx) {
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				try {					
					Method method = cls.getMethod("onRestart", Context.class);
					method.invoke(null, ctx);
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
	}
	
	public static void onNewIntent(Intent intent) {
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				try {
					Method method = cls.getMethod("onNewIntent", Intent.class);
					method.invoke(null, intent);
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (String clsName : thirdPartyHelperClasses) {
			Class<?> cls = getClass(clsName);
			if (cls != null) {
				try {
					// getMethod matches the primitive int parameters exactly, so a helper
					// declaring Integer parameters would be skipped; invoke autoboxes the ints on
					// the way in.
					Method method = cls.getMethod("onActivityResult", int.class, int.class, Intent.class);
					method.invoke(null, requestCode, resultCode, data);
				} catch (NoSuchMethodException |
						InvocationTargetException |
						IllegalAccessException e) {
				}
			}
		}
	}
	
    /**
     * Account and payment events pass a single String payload through unchanged to each helper
     * that declares the matching method.
     */
    public static void activeDevice(String info) {
        for (String clsName: thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsName);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("activeDevice", String.class);
                    method.invoke(null, info);
                } catch (NoSuchMethodException |
                        InvocationTargetException |
                        IllegalAccessException e) {
                }
            }
        }
    }

    public static void registerAccount(String info) {
        for (String clsName: thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsName);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("registerAccount", String.class);
                    method.invoke(null, info);
                } catch (NoSuchMethodException |
                        InvocationTargetException |
                        IllegalAccessException e) {
                }
            }
        }
    }

    public static void loginSuccess(String info) {
        for (String clsName: thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsName);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("loginSuccess", String.class);
                    method.invoke(null, info);
                } catch (NoSuchMethodException |
                        InvocationTargetException |
                        IllegalAccessException e) {
                }
            }
        }
    }

    public static void startPay(String info) {
        for (String clsName: thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsName);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("startPay", String.class);
                    method.invoke(null, info);
                } catch (NoSuchMethodException |
                        InvocationTargetException |
                        IllegalAccessException e) {
                }
            }
        }
    }

    public static void paySuccess(String info) {
        for (String clsName: thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsName);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("paySuccess", String.class);
                    method.invoke(null, info);
                } catch (NoSuchMethodException |
                        InvocationTargetException |
                        IllegalAccessException e) {
                }
            }
        }
    }

    /**
     * Ends the app by gathering the pids of running processes named after the package, finishing
     * the activity if it is not already finishing, and killing each gathered pid. It then calls
     * System.exit(0). Any exception along the way is swallowed and the remaining steps are
     * skipped.
     */
    public static void exitGameProcess(Activity activity) {
        try {
            List<Integer> pidList = new ArrayList<Integer>();
            Iterator<ActivityManager.RunningAppProcessInfo> runningApp = getRunningApp(activity);
            if (runningApp != null) {
                String packageName = activity.getPackageName();
                while (runningApp.hasNext()) {
                    ActivityManager.RunningAppProcessInfo processInfo = runningApp.next();
                    // equals matches only processes named exactly after the package, so secondary
                    // processes named like package:suffix are not collected.
                    if (processInfo.processName.equals(packageName)) {
                        pidList.add(processInfo.pid);
                    }
                }
            }
            // The activity is finished before any process is killed.
            if (!activity.isFinishing()) {
                activity.finish();
            }
            for (int pid: pidList) {
                // A pid of 0 is skipped rather than passed to killProcess.
                if (pid != 0) {
                    android.os.Process.killProcess(pid);
                }
            }
            System.exit(0);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null rather than an empty iterator when the system reports a null or empty process
     * list, which is why exitGameProcess null-checks the result.
     */
    private static Iterator<ActivityManager.RunningAppProcessInfo> getRunningApp(Context context) {
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = null;
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null && !processes.isEmpty()) {
            iterator = processes.iterator();
        }
        return iterator;
    }

}
