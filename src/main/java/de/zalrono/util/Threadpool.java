/*
 * Runs Runnables on a fixed set of worker threads created in the constructor. Each worker pushes
 * itself onto a shared stack of idle workers and waits on its own monitor; execute pops one,
 * blocking while the stack is empty, and hands it the task. After running, the worker goes back on
 * the stack. For tasks submitted through a ThreadSet, it then tells that set, whose
 * waitForAllTasks blocks until its list of running tasks is empty. close asks each worker to stop
 * once it is idle.
 */
package de.zalrono.util;

import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

/**
*	
*	This is just a small threadpool implementation which does its job (bare only)
*	@uses WorkerThread inner class
*
*/

public class Threadpool {
	
	private static final int defaultThreadCount = 40;
	/**
	 * Idle workers; being a stack, the worker freed most recently is handed the next task.
	 */
	private Stack availableThreads = new Stack();
	private Vector allThreads = new Vector();
	
	
	private static class Test extends Thread {
		int sleepTime;
		Threadpool p;
		String id;
		int cnt;
		public Test(Threadpool p,int sleepTime,String id,int cnt) {
			this.p		   = p;
			this.sleepTime = sleepTime;
			this.id = id;
			this.cnt = cnt;
			}
		public void run() {
			ThreadSet s1 = p.startThreadSet();
			for (int i = 0; i < cnt; i++) {
				System.out.println(">> " + id + " " + i);
				s1.execute(new TestWork(i));
			}
			s1.waitForAllTasks();
			System.out.println("Finished " + id);
			}
		class TestWork implements Runnable {
			int nr;
			TestWork(int nr) {this.nr=nr;}
			public void run() {
				System.out.println("Start " + id + "Nr " + nr);
				try {Thread.sleep(sleepTime);} catch (InterruptedException ex) {}
				System.out.println("End " + id + "Nr " + nr);
			}
		}
	}
	/**
	 * Demo with 12 tasks, 8 from t1 and 4 from t2, on a 40-thread pool, so no submitter has to
	 * wait for a free worker; each Test waits only on its own ThreadSet.
	 */
	public static void main(String[] args) {
		Threadpool p = new Threadpool();
		Test t1 = new Test(p,4000,"t1",8);
		Test t2 = new Test(p,1000,"t2",4);
		t1.start();
		t2.start();
		try {t1.join(); t2.join();} catch (InterruptedException ex) {}
		p.close();
	}
	
	
	public Threadpool() {
		this(defaultThreadCount);
	}
	/**
	 * Each worker registers itself as idle from its own run method, so execute may briefly wait
	 * for workers that have not started yet; with a count of zero it waits indefinitely.
	 */
	public Threadpool(int threadCount) {
		for (int i=0; i<threadCount; i++) {
			WorkerThread wt = new WorkerThread();
			allThreads.add(wt);
			wt.start();
		}
	}
	
	/**
	 * Each worker's close needs that worker's monitor, which it holds while running a task, so
	 * this waits for running tasks to finish before signalling them.
	 */
	public synchronized void close() {
		for (Iterator i = allThreads.iterator(); i.hasNext();) {
			((WorkerThread)i.next()).close();
		}
	}

	public void execute(Runnable task) {
		execute(task,null);
	}
	private void execute(Runnable task,ThreadSet container) {
		synchronized (availableThreads) {
			// Rechecked in a loop because another caller may take the freed worker first, and
			// because wait can return without a notify.
			while (availableThreads.isEmpty()) try {availableThreads.wait();} catch (InterruptedException ex) {}
			WorkerThread wt =(WorkerThread)availableThreads.pop();
			wt.assignTask(task,container);
		}		
	}
	
	public ThreadSet startThreadSet() {
		return new ThreadSet(this);
	}

	private class WorkerThread extends Thread {
		
		private boolean alive = true;
		private Runnable task = null;
		private ThreadSet container;
		
		public WorkerThread() {

		}
		
		public synchronized void close() {
			alive = false;
			notifyAll();
		}

		public synchronized void assignTask(Runnable newTask,ThreadSet newContainer) {
			task=newTask;
			container=newContainer;
			notifyAll();
		}
		
		/**
		 * The worker holds its own monitor except while inside wait, so assignTask and close can
		 * only set fields while it is waiting; a caller that pops this worker just after the push
		 * blocks in assignTask until wait releases the monitor.
		 */
		public synchronized void run() {
			synchronized(availableThreads) {
				availableThreads.push(this);
				availableThreads.notifyAll();
			}
			while (alive) {
				try {
					wait();
					// Null after a wakeup from close or a spurious wakeup, and then the loop
					// rechecks alive.
					if (task != null) {
						try {
							task.run();
						} catch (Throwable ex) {
							ex.printStackTrace();
						}
						synchronized(availableThreads) {
							availableThreads.push(this);
							availableThreads.notifyAll();
						}	
						if (container != null) container.taskFinished(task);
						task = null;
					}
				} catch (InterruptedException ex) {}
			}
		}
	}
	public static class ThreadSet {

		private Threadpool pool;
		private Vector runningTasks = new Vector();

		private ThreadSet(Threadpool pool) {
			this.pool = pool;
		}

		public synchronized void waitForAllTasks() {
			while (!runningTasks.isEmpty()) {
				try {wait();} catch (InterruptedException e) {}
			}
		}
		
		/**
		 * Recorded before submission so taskFinished cannot remove it first; submitting the same
		 * Runnable twice adds two entries, and each finish removes one.
		 */
		public void execute(Runnable task) {
			runningTasks.add(task);
			pool.execute(task,this);
		}
		
		private synchronized void taskFinished(Runnable task) {
			runningTasks.remove(task);
			notifyAll();
		}

	}
}
