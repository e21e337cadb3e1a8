package cn.com.obdarix.tx.utils.download;

import android.os.Handler;
import android.os.Looper;

import cn.com.obdarix.tx.db.model.DownloadInfoModel;

import com.activeandroid.query.Select;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载中心. Queues tasks (two run at a time), fetches each url over HTTP into savePath/fileName,
 * continuing a partial file with a Range request, and keeps one DownloadInfoModel row per url (read
 * back through DownloadQuery). Tasks and listeners are keyed by url; listeners hear every event on
 * the main thread, where the row is saved as well.
 */
public final class DownloadManager {
	private static final int START = 0, PROGRESS = 1, PAUSE = 2, FINISHED = 3, FAILED = 4;
	private static DownloadManager instance;

	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<String, DownloadTask>();
	private final Map<String, Worker> workers = new ConcurrentHashMap<String, Worker>();
	private final Map<String, List<DownloadListener>> listeners = new ConcurrentHashMap<String, List<DownloadListener>>();

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/** Saves the row and queues the task, unless one for its url is already running. */
	public void addTask(DownloadTask task) {
		if (workers.containsKey(task.getUrl())) {
			return;
		}
		tasks.put(task.getUrl(), task);
		start(task);
	}

	/** Queues the task again (the held one for its url, if any); the file goes on from where it stopped. */
	public void resumeTask(DownloadTask task) {
		if (workers.containsKey(task.getUrl())) {
			return;
		}
		DownloadTask held = tasks.get(task.getUrl());
		if (held == null) {
			tasks.put(task.getUrl(), held = task);
		}
		start(held);
	}

	private void start(DownloadTask task) {
		Worker worker = new Worker(task);
		workers.put(task.getUrl(), worker);
		task.setState(DownloadState.INITIALIZE);
		post(task, START, 0, 0, 0);
		executor.execute(worker);
	}

	public void pauseTask(DownloadTask task) {
		synchronized (this) {
			halt(task);
			DownloadTask held = tasks.get(task.getUrl());
			if (held != null) {
				held.setState(DownloadState.PAUSE);
				post(held, PAUSE, 0, 0, 0);
			}
		}
	}

	/** Stops the task and forgets it and its listeners; its row stays. */
	public void cancelTask(DownloadTask task) {
		halt(task);
		tasks.remove(task.getUrl());
		final List<DownloadListener> list = listeners.remove(task.getUrl());
		if (list != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					for (DownloadListener listener : list) {
						listener.onStop();
					}
				}
			});
		}
	}

	private void halt(DownloadTask task) {
		Worker worker = workers.remove(task.getUrl());
		if (worker != null) {
			worker.stopped = true;
		}
	}

	/** The manager holds the task (queued, running, paused or ended). */
	public boolean containsTask(DownloadTask task) {
		return tasks.containsKey(task.getUrl());
	}

	/** The task is queued or running. */
	public boolean isRunning(DownloadTask task) {
		return workers.containsKey(task.getUrl());
	}

	/** Several listeners may watch one url; each hears the events from now on. */
	public void registerListener(DownloadTask task, DownloadListener listener) {
		List<DownloadListener> list = listeners.get(task.getUrl());
		if (list == null) {
			list = new CopyOnWriteArrayList<DownloadListener>();
			listeners.put(task.getUrl(), list);
		}
		list.add(listener);
	}

	/** Writes the task's state and sizes to its row, making the row if there is none. */
	public static synchronized void saveTask(DownloadTask task) {
		DownloadInfoModel model = (DownloadInfoModel) new Select().from(DownloadInfoModel.class).where("url=?", task.getUrl()).executeSingle();
		if (model == null) {
			model = new DownloadInfoModel(task.getUrl(), task.getState().name(), task.getSavePath(), task.getFileName(), task.getTitle(), task.getIconUrl(),
					task.getDownloadedSize(), task.totalSize, task.getLessonId(), task.getFileType(), task.getCourseId(), task.getCourseName());
		} else {
			model.setDownloadState(task.getState().name());
			model.setFinishedSize(task.getDownloadedSize());
			model.setTotalSize(task.totalSize);
		}
		model.save();
	}

	/** Stops and forgets the task and deletes its row; the file stays. */
	public static void removeTask(DownloadTask task) {
		getInstance().halt(task);
		getInstance().tasks.remove(task.getUrl());
		getInstance().listeners.remove(task.getUrl());
		synchronized (DownloadManager.class) {
			DownloadInfoModel model = (DownloadInfoModel) new Select().from(DownloadInfoModel.class).where("url=?", task.getUrl()).executeSingle();
			if (model != null) {
				model.delete();
			}
		}
	}

	public static void deleteTaskFile(DownloadTask task) {
		new File(task.getSavePath(), task.getFileName()).delete();
	}

	/** The held task for this url, else a copy of its row, else null. */
	public static DownloadTask findTask(String url) {
		DownloadTask task = getInstance().tasks.get(url);
		return task != null ? task : DownloadQuery.findByUrl(url);
	}

	public static DownloadTask findTaskById(String lessonId) {
		for (DownloadTask task : getInstance().tasks.values()) {
			if (lessonId.equals(task.getLessonId())) {
				return task;
			}
		}
		return DownloadQuery.findByLessonId(lessonId);
	}

	/** Rows matching a raw SQL condition. */
	public static List<DownloadTask> query(String where) {
		return DownloadQuery.listWhere(where);
	}

	public static List<DownloadTask> getTasks(String fileType) {
		return DownloadQuery.listByFileType(fileType);
	}

	public static List<DownloadTask> getDownloadTasks() {
		return DownloadQuery.listAll();
	}

	/** One row per course, question databases left out. */
	public static List<DownloadTask> getDownloadedCourses() {
		return DownloadQuery.listDistinctCourses();
	}

	public static List<DownloadTask> getFinishedFilesOfCourse(String courseId) {
		return DownloadQuery.listFinishedByCourse(courseId);
	}

	/** On the main thread: saves the row, then tells the url's listeners. Late progress is dropped. */
	private void post(final DownloadTask task, final int event, final long done, final long total, final int speed) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (event == PROGRESS && task.getState() != DownloadState.DOWNLOADING) {
					return;
				}
				saveTask(task);
				List<DownloadListener> list = listeners.get(task.getUrl());
				if (list == null) {
					return;
				}
				for (DownloadListener listener : list) {
					switch (event) {
					case START:
						listener.onStart();
						break;
					case PROGRESS:
						listener.onProgress((int) done, (int) total, speed);
						break;
					case PAUSE:
						listener.onPause();
						break;
					case FINISHED:
						listener.onFinished();
						break;
					default:
						listener.onFailed();
						break;
					}
				}
			}
		});
	}

	/** Downloads one task on a pool thread until it ends or is stopped. */
	private final class Worker implements Runnable {
		final DownloadTask task;
		volatile boolean stopped;

		Worker(DownloadTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			if (stopped) {
				return;
			}
			HttpURLConnection connection = null;
			try {
				File file = new File(task.getSavePath(), task.getFileName());
				file.getParentFile().mkdirs();
				long done = file.length();
				connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
				connection.setConnectTimeout(15000);
				connection.setReadTimeout(30000);
				if (done > 0) {
					connection.setRequestProperty("Range", "bytes=" + done + "-");
				}
				int code = connection.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
					throw new IOException("HTTP " + code);
				}
				if (code == HttpURLConnection.HTTP_OK) {
					done = 0;
				}
				long length = connection.getContentLength();
				task.totalSize = length < 0 ? 0 : done + length;
				task.setDownloadedSize(done);
				synchronized (DownloadManager.this) {
					if (stopped) {
						return;
					}
					task.setState(DownloadState.DOWNLOADING);
				}
				InputStream in = connection.getInputStream();
				RandomAccessFile out = new RandomAccessFile(file, "rw");
				try {
					out.setLength(done);
					out.seek(done);
					byte[] buffer = new byte[8192];
					long begin = System.currentTimeMillis();
					long last = 0;
					long first = done;
					int n;
					while (!stopped && (n = in.read(buffer)) != -1) {
						if (stopped) {
							break; // paused while reading: what came after is fetched again on resume
						}
						out.write(buffer, 0, n);
						done += n;
						task.setDownloadedSize(done);
						long now = System.currentTimeMillis();
						if (now - last >= 500) {
							last = now;
							post(task, PROGRESS, done, Math.max(done, task.totalSize), (int) ((done - first) * 1000 / Math.max(1, now - begin)));
						}
					}
				} finally {
					out.close();
					in.close();
				}
				if (stopped) {
					return;
				}
				task.totalSize = done;
				task.setState(DownloadState.FINISHED);
				workers.remove(task.getUrl(), this);
				post(task, FINISHED, 0, 0, 0);
			} catch (IOException e) {
				if (!stopped) {
					task.setState(DownloadState.FAILED);
					workers.remove(task.getUrl(), this);
					post(task, FAILED, 0, 0, 0);
				}
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	}
}
