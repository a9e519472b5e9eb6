/*
 * Declares what a per-screen component exposes: screen-level services, values read from the
 * module, a RenderScript and a builder for subcomponents. It also declares the Builder that
 * collects the component's five inputs.
 */
package app.component;

import analytics.Highlighter;

import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import core.AppConfig;
import core.ComponentModule;
import core.Configuration;
import core.Session;
import core.SessionState;

import deps.Dependencies;

import events.EventSource;

import history.RemoteHistory;

import loading.LoadingMonitor;
import loading.ProgressLoader;

import polling.PollScheduler;

import resolver.Resolver;

import screen.ScreenPolicy;
import screen.ScreenRemote;
import screen.ScreenStore;

import tools.ToolPolicy;

import tracking.TrackingStore;

public interface ComponentContract
{
  SessionState getModule();
  
  Session getSession();
  
  EventSource getEvents();
  
  boolean isDebug();
  
  Configuration getTimer();
  
  ToolPolicy getSyncState();
  
  Resolver getFormatter();
  
  ScreenPolicy getPolicy();
  
  ScreenStore getStore();
  
  Highlighter getAnalytics();
  
  ScreenRemote getRemote();
  
  TrackingStore getTracker();
  
  ProgressLoader getLoader();
  
  RemoteHistory getTracker2();
  
  LoadingMonitor getMonitor();
  
  AppConfig getConfig();
  
  PollScheduler getScheduler();
  
  AppSubcomponent.Builder subcomponentBuilder();
  
  RenderScript getRenderScript();
  
  /**
   * AppComponent's implementation checks each of the five values with ComposeUtils.requireSet in
   * build. setModule, setThemeRes and setDependencies also reject null when they are called.
   */
  interface Builder
  {
    Builder setThemeRes(int themeRes);
    
    Builder setModule(ComponentModule module);
    
    ComponentContract build();
    
    Builder setSession(SessionState session); 
    
    Builder setContextWrapper(ContextThemeWrapper contextThemeWrapper);
    
    Builder setDependencies(Dependencies dependencies);
  }
}
