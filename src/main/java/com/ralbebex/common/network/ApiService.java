package com.ralbebex.common.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.ralbebex.common.bean.AlertRecordBean;
import com.ralbebex.common.bean.AuditNewUserBean;
import com.ralbebex.common.bean.ChannelCurrentThresholdBean;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.bean.DeviceStatusBean;
import com.ralbebex.common.bean.HumidityBean;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.LuxBean;
import com.ralbebex.common.bean.MemberRoleBean;
import com.ralbebex.common.bean.OfflineOnlineHistoryBean;
import com.ralbebex.common.bean.OnlineDeviceBean;
import com.ralbebex.common.bean.RoleControlBean;
import com.ralbebex.common.bean.RunPlanBean;
import com.ralbebex.common.bean.TemperatureBean;
import com.ralbebex.common.bean.TimeZoneBean;
import com.ralbebex.common.bean.TotalPowerBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.bean.UnderDeviceDetail;
import com.ralbebex.common.bean.UpdateXml;
import com.ralbebex.common.bean.UserBean;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.bean.VoltageCurrentHistoryBean;
import com.ralbebex.common.bean.VoltageCurrentListBean;
import com.ralbebex.common.json.OfflineWorkSequenceJson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>后台网络接口
 */

public interface ApiService {

    /**
     * 获取位置
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1631)
    @GET("phone/")
    Call<HttpResult<AMapLocation>> getLocation();

    /**
     * 手机注销
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0E30)
    @GET("public/phoneLogout")
    Call<HttpResult<String>> logout();

    /**
     * 用户登录
     *
     * @param username    用户名
     * @param password    密码
     * @param phoneSerial 手机序列号
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1CCF)
    @GET("public/phoneLogin")
    Call<HttpResult<UserBean>> loginPhone(@Query("username") String username,
                                                 @Query("password") String password,
                                                 @Query("phoneSerial") @NonNull String phoneSerial,
                                                 @Query("phoneType") @Nullable String clientId);

    /**
     * 用户注册
     *
     * @param username    用户名
     * @param password    密码
     * @param phoneSerial 手机序列号
     * @param phoneNumber 电话号
     * @param realName    真名
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1DFF)
    @GET("public/phoneRegister")
    Call<HttpResult<String>> registerPhone(@Query("username") String username,
                                                  @Query("password") String password,
                                                  @Query("phoneSerial") String phoneSerial,
                                                  @Query("phoneNumber") String phoneNumber,
                                                  @Query("realName") String realName);

    /**
     * 下载文件
     *
     * @param url 文件链接
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 加载当前Failure项目（异常）下的设备
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x26CB)
    @GET("phone/underdevice/loadFailureDevice70")
    Call<HttpResult<ListBody<UnderDevicBean>>> loadFailureDevices();

    /**
     * 重命名项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1DEA)
    @GET("phone/lampproject/modify")
    Call<HttpResult<String>> renameLampProject(@Query("projectId") String projectId,
                                                      @Query("projectName") String projectName);

    /**
     * 修改项目位置
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x189F)
    @GET("phone/lampproject/modify")
    Call<HttpResult<String>> modifyLampProjectLocation(@Query("projectId") String projectId,
                                                              @Query("latitude") String latitude,
                                                              @Query("longitude") String longitude);

    /**
     * 加载所有的点灯项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0FE5)
    @GET("phone/lampproject/selectAll")
    Call<HttpResult<ListBody<LampProjectBean>>> loadAllLampProjects();

    /**
     * 加载所有的点灯项目（73版本）
     *
     * @version 0x49（73）
     */
    @ApiInfo(apiVersion = 0x49, code = 0x09F0)
    @GET("phone/lampproject/loadAll73")
    Call<HttpResult<String>> loadAllLampProjects73();

    /**
     * 加载所有的点灯项目（68版本）
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x08D8)
    @GET("phone/lampproject/loadAll68")
    Call<HttpResult<ArrayList<LampProjectBean>>> loadAllLampProjects68();

    /**
     * 加载所有的设备（69版本）
     *
     * @version 0x45（69）
     */
    @ApiInfo(apiVersion = 0x45, code = 0x0CA2)
    @GET("phone/underdevice/loadAll69")
    Call<HttpResult<ArrayList<UnderDevicBean>>> loadAllUnderDevices69();

    /**
     * 加载所有的设备（70版本）
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x1CA3)
    @GET("phone/underdevice/loadAll70")
    Call<HttpResult<String>> loadAllUnderDevices70();

    /**
     * 加载指定项目的设备
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x221D)
    @GET("phone/underdevice/loadByProject67")
    Call<HttpResult<ArrayList<UnderDevicBean>>> loadUnderDevicesByProject(@Query("projectId") String projectId);

    /**
     * 加载指定设备（按设备ID）
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0B34)
    @GET("phone/underdevice/loadOne")
    Call<HttpResult<UnderDevicBean>> loadUnderDevice(@Query("deviceId") String deviceId);

    /**
     * 加载指定设备（按设备序列号和校验码）
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x09C9)
    @GET("phone/underdevice/loadDeviceByDeviceSerial")
    Call<HttpResult<UnderDevicBean>> loadUnderDeviceBySerial(@Query("deviceSerial") String deviceSerial,
                                                                    @Query("verifyCode") String verifyCode);

    /**
     * 加载指定设备（输入序号）
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1738)
    @GET("phone/underdevice/loadDeviceByManualDeviceSerial")
    Call<HttpResult<UnderDevicBean>> loadDeviceByManualSerial(@Query("deviceSerial") String deviceSerial);

    /**
     * 修改设备所在地
     *
     * @version 1
     */
    @Deprecated
    @ApiInfo(apiVersion = 0x01, code = 0x1E05)
    @GET("phone/underdevice/modifyLocation")
    Call<HttpResult<String>> modifyUnderDeviceLocation(@Query("deviceId") String deviceId,
                                                              @Query("gaodeLatitude") String latitude,
                                                              @Query("gaodeLongitude") String longitude);

    /**
     * 修改设备名称
     *
     * @version 1
     */
    @Deprecated
    @ApiInfo(apiVersion = 0x01, code = 0x10C2)
    @GET("phone/underdevice/modifyDeviceName")
    Call<HttpResult<String>> modifyUnderDeviceName(@Query("deviceId") String deviceId,
                                                          @Query("deviceName") String deviceName);

    /**
     * 修改设备通道数量
     *
     * @version 1
     */
    @Deprecated
    @ApiInfo(apiVersion = 0x01, code = 0x1E26)
    @GET("phone/underdevice/modifyChannelNum")
    Call<HttpResult<String>> modifyChannelNum(@Query("deviceId") String deviceId,
                                                     @Query("channelNum") int channelNum);

    /**
     * 修改设备公共信息
     *
     * @version 0x40（64）
     */
    @ApiInfo(apiVersion = 0x40, code = 0x093D)
    @POST("phone/underdevice/modify64")
    Call<HttpResult<String>> modifyUnderDevice(@Body UnderDeviceDetail underDevice);

    /**
     * 修改设备全关指令
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1372)
    @GET("phone/underdevice/modifyCloseCommand")
    Call<HttpResult<String>> modifyCloseCommand(@Query("deviceId") String deviceId,
                                                       @Query("closeCommand") String closeCommand,
                                                       @Query("closeConfirm") String closeConfirm);

    /**
     * 设置通道测试电流阈值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x2298)
    @POST("phone/channeldefine/modifyMany")
    Call<HttpResult<ListBody<List<String>>>> modifyChannelThresholds(@Body List<ChannelCurrentThresholdBean> channels);

    /**
     * 加载命令预定义
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x2135)
    @GET("phone/predefinecommand/loadByDevice")
    Call<HttpResult<ListBody<CommandPredefineBean>>> loadCommandPredefines(@Query("deviceId") String deviceId);

    /**
     * 初始化设备命令预定义
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x22DC)
    @GET("phone/predefinecommand/initialize")
    Call<HttpResult<String>> initializePredefineCommands(@Query("deviceId") String deviceId,
                                                                @Query("channelNum") int channelNum);

    /**
     * 创建命令预定义
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1E7B)
    @GET("phone/predefinecommand/create")
    Call<HttpResult<String>> createPredefineCommand(@Query("deviceId") String deviceId,
                                                           @Query("defineName") String defineName,
                                                           @Query("defineOrder") int defineOrder,
                                                           @Query("openCommand") String openCommand,
                                                           @Query("openConfirm") String openConfirm);

    /**
     * 修改命令预定义
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x03FC)
    @GET("phone/predefinecommand/modify")
    Call<HttpResult<String>> modifyPredefineCommand(@Query("defineId") String defineId,
                                                           @Query("defineName") String defineName,
                                                           @Query("defineOrder") int defineOrder,
                                                           @Query("openCommand") String openCommand,
                                                           @Query("openConfirm") String openConfirm);

    /**
     * 删除命令预定义
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0543)
    @GET("phone/predefinecommand/delete")
    Call<HttpResult<String>> deletePredefineCommand(@Query("defineId") String defineId);

    /**
     * 修改通道信息
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x2600)
    @GET("phone/channeldefine/modify")
    Call<HttpResult<String>> modifyChannelDefine(@Query("channelId") String channelId,
                                                        @Query("channelDesc") String channelDesc);

    /**
     * 完成通道测试
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x18F5)
    @GET("phone/channeldefine/finishTest")
    Call<HttpResult<String>> finishChannelTest(@Query("deviceId") String deviceId);

    /**
     * 加载指定通道
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1EF0)
    @GET("phone/channeldefine/loadOne")
    Call<HttpResult<ChannelDefineBean>> loadChannelDefine(@Query("channelId") String channelId);

    /**
     * 加载设备的所有通道
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x17AB)
    @GET("phone/channeldefine/loadAll")
    Call<HttpResult<ListBody<ChannelDefineBean>>> loadChannelDefines(@Query("deviceId") String deviceId);

    /**
     * 删除指定通道
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x2295)
    @GET("phone/channeldefine/delete")
    Call<HttpResult<String>> deleteChannelDefine(@Query("channelId") String channelId);

    /**
     * 单通道测试
     *
     * @version 1
     */
    @Deprecated
    @ApiInfo(apiVersion = 0x01, code = 0x1175)
    @GET("phone/channeldefine/singleTest")
    Call<HttpResult<String>> testChannelSingle(@Query("deviceId") String deviceId,
                                                      @Query("channelId") String channelId);

    /**
     * 多通道组合测试
     *
     * @version 1
     */
    @Deprecated
    @ApiInfo(apiVersion = 0x01, code = 0x25DF)
    @POST("phone/channeldefine/combinedTest")
    Call<HttpResult<String>> combinedChannelTest(@Query("deviceId") String deviceId,
                                                        @Query("channelList") ArrayList<String> channelIds);

    /**
     * 创建缺少的通道
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x1B01)
    @GET("phone/channeldefine/createLack")
    Call<HttpResult<ArrayList<ChannelDefineBean>>> createLackChannels(@Query("deviceId") String deviceId);

    /**
     * 加载项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x21F1)
    @GET("phone/lampproject/loadAll")
    Call<HttpResult<ListBody<LampProjectBean>>> loadLampProjects(@Query("page") int page,
                                                                        @Query("rows") int rows,
                                                                        @Query("searchText") String searchText);

    /**
     * 修改点灯项目的所在小组2
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1E3B)
    @POST("phone/lampproject/modifyEasyGroup2")
    Call<HttpResult<String>> modifyLampProjectEasyGroup2(@Query("projectId") @NonNull String projectId,
                                                                @Query("easyGroup2") String easyGroup2);

    /**
     * 修改点灯项目的所在小组1
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x18A8)
    @POST("phone/lampproject/modifyEasyGroup1")
    Call<HttpResult<String>> modifyLampProjectEasyGroup1(@Query("projectId") @NonNull String projectId,
                                                                @Query("easyGroup1") String easyGroup1);

    /**
     * 加载所有的easyGroup1
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0568)
    @GET("phone/lampproject/loadEasyGroup1")
    Call<HttpResult<ListBody<String>>> loadEasyGroup1s();

    /**
     * 加载当前easyGroup1下的easyGroup2
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1523)
    @GET("phone/lampproject/loadEasyGroup2By1")
    Call<HttpResult<ListBody<String>>> loadEasyGroup2ByEasyGroup1(@Query("easyGroup1") String easyGroup1);

    /**
     * 加载当前easyGroup1下的项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1A8A)
    @GET("phone/lampproject/loadAllByEasyGroup1")
    Call<HttpResult<ListBody<LampProjectBean>>> loadLampProjectsByEasyGroup1(@Query("page") int page,
                                                                                    @Query("rows") int rows,
                                                                                    @Query("order") String order,
                                                                                    @Query("sort") String sort,
                                                                                    @Query("easyGroup1") String easyGroup1);

    /**
     * 加载当前easyGroup1及easyGroup2下的项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x18CD)
    @GET("phone/lampproject/loadAllByEasyGroup1And2")
    Call<HttpResult<ListBody<LampProjectBean>>> loadLampProjectsByEasyGroup1And2(@Query("page") int page,
                                                                                        @Query("rows") int rows,
                                                                                        @Query("order") String order,
                                                                                        @Query("sort") String sort,
                                                                                        @Query("easyGroup1") String easyGroup1,
                                                                                        @Query("easyGroup2") String easyGroup2);

    /**
     * 加载指定项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x253B)
    @GET("phone/lampproject/loadOne")
    Call<HttpResult<LampProjectBean>> loadLampProject(@Query("projectId") String projectId);

    /**
     * 加载指定角色下的项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x09FC)
    @GET("phone/lampproject/loadByMemberRole")
    Call<HttpResult<ListBody<LampProjectBean>>> loadLampProjectsByMemberRole(@Query("roleId") String roleId);

    /**
     * 创建项目与设备的连接
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1ABA)
    @GET("phone/underdevice/associatedDeviceToProject")
    Call<HttpResult<String>> associateDeviceToProject(@QueryMap HashMap<String, String> params,
                                                             @Query("isProjectUseDeviceLocation")
                                                                     boolean isProjectUseDeviceLocation,
                                                             @Query("initDevice") boolean initDevice);

    /**
     * 创建新项目以连接到设备
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x134C)
    @GET("phone/underdevice/associatedDeviceToNewProject")
    Call<HttpResult<String>> associateDeviceToNewProject(@QueryMap HashMap<String, String> params,
                                                                @Query("isProjectUseDeviceLocation")
                                                                        boolean isProjectUseDeviceLocation,
                                                                @Query("initDevice") boolean initDevice);

    /**
     * 创建新项目以连接到设备（输入设备序列号）
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0CE2)
    @GET("phone/underdevice/associatedDeviceToNewProjectByManual")
    Call<HttpResult<String>> associateDeviceToNewProjectManually(@QueryMap HashMap<String, String> params,
                                                                        @Query("isProjectUseDeviceLocation")
                                                                                boolean isProjectUseDeviceLocation,
                                                                        @Query("initDevice") boolean initDevice);

    /**
     * 创建项目和设备连接（输入设备序列号）
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x20BF)
    @GET("phone/underdevice/associatedDeviceToProjectByManual")
    Call<HttpResult<String>> associateDeviceToProjectManually(@QueryMap HashMap<String, String> params,
                                                                     @Query("isProjectUseDeviceLocation")
                                                                             boolean isProjectUseDeviceLocation,
                                                                     @Query("initDevice") boolean initDevice);

    /**
     * 加载用户
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x218C)
    @GET("phone/memberuser/loadAll")
    Call<HttpResult<ArrayList<AuditNewUserBean>>> loadAuditNewUsers(@Query("auditResult") boolean auditResult,
                                                                           @Query("searchText") @Nullable String searchText);

    /**
     * 变更审核
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x24FF)
    @GET("phone/memberuser/modifyEnabled70")
    Call<HttpResult<ArrayList<AuditNewUserBean>>> modifyUserEnabled(@Query("userId") @NonNull String userId,
                                                                           @Query("enabled") @Nullable String enabled);

    /**
     * 加载角色
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0E87)
    @GET("phone/memberrole/loadAll")
    Call<HttpResult<ListBody<MemberRoleBean>>> loadMemberRoles();

    /**
     * 加载用户可控角色
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0C3D)
    @GET("phone/memberrole/loadControlRoles")
    Call<HttpResult<ListBody<MemberRoleBean>>> loadControlRoles();

    /**
     * 关联用户和角色
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0943)
    @POST("phone/memberuser/saveAssociateMemberRole")
    Call<HttpResult<String>> associateMemberRoles(@Query("userId") @NonNull String userId,
                                                         @Body @Nullable List<String> roleIds);

    /**
     * 修改密码
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1FC8)
    @GET("phone/memberuser/modifyPassword")
    Call<HttpResult<String>> modifyUserPassword(@Query("username") String username,
                                                       @Query("oldPassword") String oldPassword,
                                                       @Query("newPassword") String newPassword);

    /**
     * 解绑当前手机
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x2403)
    @GET("phone/memberuser/unbindCurrentPhone")
    Call<HttpResult<String>> unbindCurrentPhone(@Query("password") String password);

    /**
     * 修改用户名
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1BC5)
    @GET("phone/memberuser/modifyUsername")
    Call<HttpResult<String>> modifyUsername(@Query("oldUsername") String oldUsername,
                                                   @Query("newUsername") String newUsername,
                                                   @Query("password") String password);

    /**
     * 加载项目的照明场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0CE8)
    @GET("phone/lightscene/loadByProject")
    Call<HttpResult<ListBody<LightSceneBean>>> loadLightScenesByProject(@Query("projectId") String projectId,
                                                                               @Query("searchText") String searchText,
                                                                               @Query("sort") String sort,
                                                                               @Query("order") String order,
                                                                               @Query("rows") int rows);

    /**
     * 加载指定的灯光场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x18F2)
    @GET("phone/lightscene/loadOne")
    Call<HttpResult<LightSceneBean>> loadLightScene(@Query("sceneId") String sceneId);

    /**
     * 创建照明场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x086C)
    @GET("phone/lightscene/create")
    Call<HttpResult<String>> createLightScene(@Query("projectId") String projectId,
                                                     @Query("sceneName") String sceneName,
                                                     @Query("runningLevel") String runningLevel,
                                                     @Query("sceneOrder") String sceneOrder);

    /**
     * 修改照明场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0735)
    @GET("phone/lightscene/modify")
    Call<HttpResult<String>> modifyLightScene(@Query("sceneId") String sceneId,
                                                     @Query("sceneName") String sceneName,
                                                     @Query("runningLevel") String runningLevel,
                                                     @Query("sceneOrder") String sceneOrder);
    /**
     * 批量修改灯光场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1974)
    @POST("phone/lightscene/modifyMany")
    Call<HttpResult<String>> modifyLightScenes(@Body ArrayList<LightSceneBean> lightScenes);

    /**
     * 删除灯光控制场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x10FE)
    @GET("phone/lightscene/delete")
    Call<HttpResult<String>> deleteLightScene(@Query("sceneId") String sceneId);

    /**
     * 初始化灯光场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1AF0)
    @GET("phone/lightscene/initialize")
    Call<HttpResult<String>> initializeLightScenes(@Query("projectId") String projectId);

    /**
     * 修改灯光场景中灯的指令
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0656)
    @GET("phone/scenecommand/modify")
    Call<HttpResult<String>> modifySceneCommand(@Query("deviceId") String deviceId,
                                                       @Query("sceneId") String sceneId,
                                                       @Query("openCommand") String openCommand,
                                                       @Query("openConfirm") String openConfirm);

    /**
     * 加载控制柜场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1BAC)
    @GET("phone/userscene/loadByControl")
    Call<HttpResult<ListBody<ControlSceneBean>>> loadSceneListByControl(@Query("controlId") String controlId);

    /**
     * 修改控制柜场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x097E)
    @GET("phone/userscene/modify")
    Call<HttpResult<String>> modifyUserScene(@Query("sceneId") String sceneId,
                                                    @Query("sceneName") String sceneName,
                                                    @Query("showName") String showName,
                                                    @Query("sceneOrder") String sceneOrder);

    /**
     * 批量修改控制场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0CE1)
    @POST("phone/userscene/modifyMany")
    Call<HttpResult<String>> modifyUserScenes(@Body List<ControlSceneBean> controlScenes);

    /**
     * 加载指定的控制柜场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1EA4)
    @GET("phone/userscene/loadOne")
    Call<HttpResult<ControlSceneBean>> loadUserScene(@Query("sceneId") String sceneId);

    /**
     * 删除控制柜场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x2697)
    @GET("phone/userscene/delete")
    Call<HttpResult<String>> deleteUserScene(@Query("sceneId") String sceneId);

    /**
     * 创建控制柜场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x2182)
    @GET("phone/userscene/create")
    Call<HttpResult<String>> createUserScene(@Query("controlId") String controlId,
                                                    @Query("sceneName") String sceneName,
                                                    @Query("showName") String showName,
                                                    @Query("sceneOrder") String sceneOrder);

    /**
     * 初始化控制柜场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x10BA)
    @GET("phone/userscene/initialize")
    Call<HttpResult<String>> initializeUserScenes(@Query("controlId") String controlId);

    /**
     * 加载角色场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x15C9)
    @GET("phone/rolescene/loadByControl")
    Call<HttpResult<ListBody<ControlSceneBean>>> loadRoleSceneListByControl(@Query("controlId") String controlId);

    /**
     * 修改角色场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1507)
    @GET("phone/rolescene/modify")
    Call<HttpResult<String>> modifyRoleScene(@Query("sceneId") String sceneId,
                                                    @Query("sceneName") String sceneName,
                                                    @Query("showName") String showName,
                                                    @Query("sceneOrder") String sceneOrder);

    /**
     * 批量修改角色场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x08A1)
    @POST("phone/rolescene/modifyMany")
    Call<HttpResult<String>> modifyRoleScenes(@Body List<ControlSceneBean> controlScenes);

    /**
     * 加载指定的角色场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1A58)
    @GET("phone/rolescene/loadOne")
    Call<HttpResult<ControlSceneBean>> loadRoleScene(@Query("sceneId") String sceneId);

    /**
     * 删除角色控制场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0553)
    @GET("phone/rolescene/delete")
    Call<HttpResult<String>> deleteRoleScene(@Query("sceneId") String sceneId);

    /**
     * 创建控制场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0A72)
    @GET("phone/rolescene/create")
    Call<HttpResult<String>> createRoleScene(@Query("controlId") String controlId,
                                                    @Query("sceneName") String sceneName,
                                                    @Query("showName") String showName,
                                                    @Query("sceneOrder") String sceneOrder);

    /**
     * 初始化角色场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0EDB)
    @GET("phone/rolescene/initialize")
    Call<HttpResult<String>> initializeRoleScenes(@Query("controlId") String controlId);

    /**
     * 加载历史触发信息
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x10FA)
    @GET("phone/alerthistory/loadByTime")
    Call<HttpResult<ArrayList<AlertRecordBean>>> loadAlertRecordsByTime(@Query("deviceId") String deviceId,
                                                                                @Query("eventName") String eventName,
                                                                                @Query("startTime") long startTime,
                                                                                @Query("endTime") long endTime);

    /**
     * 加载时间段内的所有历史触发信息
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x1ABC)
    @GET("phone/alerthistory/loadAllByTime")
    Call<HttpResult<String>> loadAllAlertRecordsByTime(@Query("deviceId") String deviceId,
                                                              @Query("startTime") long startTime,
                                                              @Query("endTime") long endTime);

    /**
     * 加载每日排名
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0E2C)
    @POST("phone/offlineonlinehistory/loadDailyRankings")
    Call<HttpResult<ArrayList<OfflineOnlineHistoryBean>>> loadDailyRankings(@Query("time") long time,
                                                                                    @Body List<String> deviceIds);

    /**
     * 加载每周排名
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x14F1)
    @POST("phone/offlineonlinehistory/loadWeeklyRankings")
    Call<HttpResult<ArrayList<OfflineOnlineHistoryBean>>> loadWeeklyRankings(@Query("time") long time,
                                                                                     @Body List<String> deviceIds);

    /**
     * 加载每月排名
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1315)
    @POST("phone/offlineonlinehistory/loadMonthlyRankings")
    Call<HttpResult<ArrayList<OfflineOnlineHistoryBean>>> loadMonthlyRankings(@Query("time") long time,
                                                                                      @Body List<String> deviceIds);

    /**
     * 加载一天内的离线和在线时长
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1FB0)
    @GET("phone/offlineonlinehistory/loadOneDay")
    Call<HttpResult<ArrayList<OfflineOnlineHistoryBean>>> loadOfflineOnlineOneDay(@Query("deviceId") String deviceId,
                                                                                          @Query("time") long time);

    /**
     * 加载一个月内的离线和在线时长
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1E88)
    @GET("phone/offlineonlinehistory/loadOneMonth")
    Call<HttpResult<ArrayList<OfflineOnlineHistoryBean>>> loadOfflineOnlineOneMonth(@Query("deviceId") String deviceId,
                                                                                           @Query("time") long time);

    /**
     * 加载离线工作顺序
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x17D5)
    @GET("phone/offlineworksequence/loadByDevice")
    Call<HttpResult<ListBody<OfflineWorkSequenceJson>>> loadOfflineWorkSequenceByDevice(@Query("page") int page,
                                                                                               @Query("rows") int rows,
                                                                                               @Query("deviceId") String deviceId);

    /**
     * 重建点灯项目离线指令
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1C79)
    @GET("phone/lampproject/rebuildOfflineCommand")
    Call<HttpResult<String>> rebuildLampProjectOfflineCommand(@Query("projectId") String projectId,
                                                                     @Query("password") String password);

    /**
     * 加载每日指定时间的光照度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x10CE)
    @GET("phone/lighthistory/loadOneDay")
    Call<HttpResult<ArrayList<LuxBean>>> loadLuxOneDay(@Query("deviceId") @NonNull String deviceId,
                                                              @Query("time") long time);

    /**
     * 加载每周指定时间的光照度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1869)
    @GET("phone/lighthistory/loadOneWeek")
    Call<HttpResult<ArrayList<LuxBean>>> loadLuxOneWeek(@Query("deviceId") @NonNull String deviceId,
                                                               @Query("time") long time,
                                                               @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载每月指定时间的光照度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0806)
    @GET("phone/lighthistory/loadOneMonth")
    Call<HttpResult<ArrayList<LuxBean>>> loadLuxOneMonth(@Query("deviceId") @NonNull String deviceId,
                                                                @Query("time") long time,
                                                                @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载每年指定时间的光照度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1C97)
    @GET("phone/lighthistory/loadOneYear")
    Call<HttpResult<ArrayList<LuxBean>>> loadLuxOneYear(@Query("deviceId") @NonNull String deviceId,
                                                               @Query("time") long time,
                                                               @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定天数内的温度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x17C0)
    @GET("phone/temperaturehistory/loadOneDay")
    Call<HttpResult<ArrayList<TemperatureBean>>> loadTemperatureOneDay(@Query("deviceId") @NonNull String deviceId,
                                                                              @Query("time") long time,
                                                                              @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定周内的温度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0D9E)
    @GET("phone/temperaturehistory/loadOneWeek")
    Call<HttpResult<ArrayList<TemperatureBean>>> loadTemperatureOneWeek(@Query("deviceId") @NonNull String deviceId,
                                                                               @Query("time") long time,
                                                                               @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定月内的温度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1F2B)
    @GET("phone/temperaturehistory/loadOneMonth")
    Call<HttpResult<ArrayList<TemperatureBean>>> loadTemperatureOneMonth(@Query("deviceId") @NonNull String deviceId,
                                                                                @Query("time") long time,
                                                                                @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定年内的温度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1F0B)
    @GET("phone/temperaturehistory/loadOneYear")
    Call<HttpResult<ArrayList<TemperatureBean>>> loadTemperatureOneYear(@Query("deviceId") @NonNull String deviceId,
                                                                               @Query("time") long time,
                                                                               @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定天内的湿度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x086B)
    @GET("phone/humidityhistory/loadOneDay")
    Call<HttpResult<ArrayList<HumidityBean>>> loadHumidityOneDay(@Query("deviceId") @NonNull String deviceId,
                                                                        @Query("time") long time,
                                                                        @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定周内的湿度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x17EE)
    @GET("phone/humidityhistory/loadOneWeek")
    Call<HttpResult<ArrayList<HumidityBean>>> loadHumidityOneWeek(@Query("deviceId") @NonNull String deviceId,
                                                                         @Query("time") long time,
                                                                         @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定月内的湿度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1828)
    @GET("phone/humidityhistory/loadOneMonth")
    Call<HttpResult<ArrayList<HumidityBean>>> loadHumidityOneMonth(@Query("deviceId") @NonNull String deviceId,
                                                                          @Query("time") long time,
                                                                          @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定年内的湿度数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0F97)
    @GET("phone/humidityhistory/loadOneYear")
    Call<HttpResult<ArrayList<HumidityBean>>> loadHumidityOneYear(@Query("deviceId") @NonNull String deviceId,
                                                                         @Query("time") long time,
                                                                         @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定天内的电压电流数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1DA7)
    @GET("phone/voltagecurrenthistory/loadOneDay")
    Call<HttpResult<ArrayList<VoltageCurrentHistoryBean>>> loadVoltageCurrentOneDay(@Query("deviceId") @NonNull String deviceId,
                                                                                            @Query("time") long time,
                                                                                            @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定周内的电压电流数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x214E)
    @GET("phone/voltagecurrenthistory/loadOneWeek")
    Call<HttpResult<ArrayList<VoltageCurrentHistoryBean>>> loadVoltageCurrentOneWeek(@Query("deviceId") @NonNull String deviceId,
                                                                                             @Query("time") long time,
                                                                                             @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定月内的电压电流数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x04A7)
    @GET("phone/voltagecurrenthistory/loadOneMonth")
    Call<HttpResult<ArrayList<VoltageCurrentHistoryBean>>> loadVoltageCurrentOneMonth(@Query("deviceId") @NonNull String deviceId,
                                                                                              @Query("time") long time,
                                                                                              @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定年内的电压电流数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x212F)
    @GET("phone/voltagecurrenthistory/loadOneYear")
    Call<HttpResult<ArrayList<VoltageCurrentHistoryBean>>> loadVoltageCurrentOneYear(@Query("deviceId") @NonNull String deviceId,
                                                                                             @Query("time") long time,
                                                                                             @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定天内的总功率数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x07A2)
    @GET("phone/totalpowerhistory/loadOneDay")
    Call<HttpResult<ArrayList<TotalPowerBean>>> loadTotalPowerOneDay(@Query("deviceId") @NonNull String deviceId,
                                                                            @Query("time") long time,
                                                                            @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定周内的总功率数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x07AE)
    @GET("phone/totalpowerhistory/loadOneWeek")
    Call<HttpResult<ArrayList<TotalPowerBean>>> loadTotalPowerOneWeek(@Query("deviceId") @NonNull String deviceId,
                                                                             @Query("time") long time,
                                                                             @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定月内的总功率数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x07BA)
    @GET("phone/totalpowerhistory/loadOneMonth")
    Call<HttpResult<ArrayList<TotalPowerBean>>> loadTotalPowerOneMonth(@Query("deviceId") @NonNull String deviceId,
                                                                              @Query("time") long time,
                                                                              @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 加载指定年内的总功率数值
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x07C6)
    @GET("phone/totalpowerhistory/loadOneYear")
    Call<HttpResult<ArrayList<TotalPowerBean>>> loadTotalPowerOneYear(@Query("deviceId") @NonNull String deviceId,
                                                                             @Query("time") long time,
                                                                             @Query("timeUnit") @Nullable String timeUnit);

    /**
     * 清理指定设备的定时指令
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x167E)
    @GET("phone/underdevice/cleanDeviceDailyTimer70")
    Call<HttpResult<Object>> cleanDeviceDailyTimer(@Query("deviceId") String deviceId,
                                                          @Query("password") String password);

    /**
     * 恢复设备为受控模式
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1076)
    @GET("phone/underdevice/recoveryToControlledMode")
    Call<HttpResult<String>> recoverToControlledMode(@Query("deviceId") String deviceId,
                                                            @Query("password") String password);

    /**
     * 设置指定设备的定时指令
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x2687)
    @GET("phone/underdevice/setDeviceDailyTimer70")
    Call<HttpResult<Object>> setDeviceDailyTimer(@Query("deviceId") String deviceId,
                                                        @Query("password") String password,
                                                        @Query("startTime") String startTime,
                                                        @Query("stopTime") String stopTime,
                                                        @Query("command") String command);

    /**
     * 将设备踢下线
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0B76)
    @GET("phone/onlinedevice/kickOffline")
    Call<HttpResult<String>> kickOfflineDevice(@Query("deviceId") String deviceId);

    /**
     * 加载所有设备的状态
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0ABB)
    @GET("phone/underdevice/allDeviceStatus")
    Call<HttpResult<DeviceStatusBean>> loadAllDeviceStatus();

    /**
     * 加载设备的在线状态
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x22CB)
    @GET("phone/onlinedevice/loadByDevice")
    Call<HttpResult<ListBody<OnlineDeviceBean>>> loadOnlineDevicesByDevice(@Query("deviceId") String deviceId);

    /**
     * 加载在线设备的实时电压电流
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1FA0)
    @GET("phone/onlinedevice/realVoltageCurrent")
    Call<HttpResult<VoltageCurrentListBean>> loadRealVoltageCurrent(@Query("onlineId") String onlineId);

    /**
     * 创建角色控制并关联项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x070E)
    @POST("phone/rolecollectproject/createAndAttachControl")
    Call<HttpResult<String>> createRoleCollectControl(@Query("roleId") @NonNull String roleId,
                                                             @Query("controlName") @NonNull String controlName,
                                                             @Query("controlOrder") int controlOrder,
                                                             @Body ArrayList<String> projectIds);

    /**
     * 插入项目到角色控制
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1353)
    @POST("phone/rolecollectproject/attachControl")
    Call<HttpResult<String>> attachControlToRoleCollect(@Query("controlId") String controlId,
                                                               @Body List<String> projectIds);

    /**
     * 加载角色集合控制下的点灯项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0C5C)
    @GET("phone/rolecollectproject/loadByControl")
    Call<HttpResult<ListBody<LampProjectBean>>> loadRoleProjectsByControl(@Query("controlId") String controlId);

    /**
     * 删除角色控制方案下的所有运行方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x197C)
    @GET("phone/runningplan/batchDeleteByRoleControlId")
    Call<HttpResult<String>> batchDeleteRunPlansByRoleControl(@Query("roleControlId") String roleControlId);

    /**
     * 删除运行方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0DA6)
    @GET("phone/runningplan/delete")
    Call<HttpResult<String>> deleteRunPlan(@Query("planId") String planId);

    /**
     * 创建运行方案
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x0595)
    @GET("phone/runningplan/create70")
    Call<HttpResult<String>> createRunPlan(@QueryMap HashMap<String, Object> params);

    /**
     * 修改运行方案
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x188F)
    @GET("phone/runningplan/modify70")
    Call<HttpResult<String>> modifyRunPlan(@QueryMap HashMap<String, Object> params);

    /**
     * 按角色控制批量创建运行方案
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x0595)
    @GET("phone/runningplan/batchCreateByRoleControlId")
    Call<HttpResult<ArrayList<String>>> batchCreateRunPlansByRoleControl(@Query("roleControlId") String roleControlId,
                                                                                @QueryMap HashMap<String, Object> params);

    /**
     * 按点灯控制批量创建运行方案
     *
     * @version 0x46（70）
     */
    @ApiInfo(apiVersion = 0x46, code = 0x0595)
    @GET("phone/runningplan/batchCreateByUserControlId")
    Call<HttpResult<ArrayList<String>>> batchCreateRunPlansByUserControl(@Query("userControlId") String userControlId,
                                                                                @QueryMap HashMap<String, Object> params);

    /**
     * 删除点灯项目控制下的所有运行方案
     * <p>删除点灯控制下方的所有运行方案</p>
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x197B)
    @GET("phone/runningplan/batchDeleteByUserControlId")
    Call<HttpResult<String>> batchDeleteRunPlansByUserControl(@Query("userControlId") String userControlId);

    /**
     * 加载运行方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1E34)
    @GET("phone/runningplan/loadOne")
    Call<HttpResult<RunPlanBean>> loadRunPlan(@Query("planId") String planId);

    /**
     * 加载项目运行方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x18D5)
    @GET("phone/runningplan/loadByProject")
    Call<HttpResult<ListBody<RunPlanBean>>> loadRunPlansByProject(@Query("projectId") String projectId);

    /**
     * 加载时区地图
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0653)
    @GET("phone/runningplan/loadTimeZoneMap")
    Call<HttpResult<ArrayList<TimeZoneBean>>> loadTimeZoneMap();

    /**
     * 重建点灯控制离线指令
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x12FE)
    @GET("phone/lampproject/rebuildOfflineCommandsByUserControl")
    Call<HttpResult<ArrayList<String>>> rebuildOfflineCommandsByUserControl(@Query("controlId") String controlId,
                                                                                   @Query("password") String password);

    /**
     * 重建角色控制离线指令
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x11A4)
    @GET("phone/lampproject/rebuildOfflineCommandsByRoleControl")
    Call<HttpResult<ArrayList<String>>> rebuildOfflineCommandsByRoleControl(@Query("controlId") String controlId,
                                                                                   @Query("password") String password);

    /**
     * 加载角色控制方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x2100)
    @GET("phone/rolecontrol/loadByRoleId")
    Call<HttpResult<ListBody<RoleControlBean>>> loadRoleControlsByRole(@Query("roleId") String roleId);

    /**
     * 加载指定角色方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1034)
    @GET("phone/rolecontrol/loadOne")
    Call<HttpResult<RoleControlBean>> loadRoleControl(@Query("controlId") @NonNull String controlId);

    /**
     * 修改角色控制方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1E4B)
    @GET("phone/rolecontrol/modify")
    Call<HttpResult<String>> modifyRoleControl(@Query("controlId") @NonNull String controlId,
                                                      @Query("controlName") @NonNull String controlName,
                                                      @Query("controlOrder") int controlOrder);

    /**
     * 删除角色控制方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1179)
    @GET("phone/rolecontrol/delete")
    Call<HttpResult<String>> deleteRoleControl(@Query("controlId") String controlId);

    /**
     * 切换角色控制的场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x2293)
    @GET("phone/rolecontrol/switchScene")
    Call<HttpResult<String>> switchRoleControlScene(@Query("sceneId") String sceneId);

    /**
     * 切换角色控制到自动模式
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0409)
    @GET("phone/rolecontrol/switchToAutoMode")
    Call<HttpResult<String>> switchRoleControlToAutoMode(@Query("controlId") String controlId);

    /**
     * 切换角色控制到手动模式
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1E6A)
    @GET("phone/rolecontrol/switchToManualMode")
    Call<HttpResult<String>> switchRoleControlToManualMode(@Query("controlId") String controlId,
                                                                  @Query("hour") int hour,
                                                                  @Query("minute") int minute,
                                                                  @Query("second") int second);

    /**
     * 创建点灯控制方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0D7E)
    @GET("phone/usercontrol/create")
    Call<HttpResult<String>> createUserControl(@Query("controlName") @NonNull String controlName,
                                                      @Query("controlOrder") int controlOrder);

    /**
     * 批量创建点灯控制
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x11CC)
    @POST("phone/usercollectproject/createAndAttachControl")
    Call<HttpResult<String>> createUserCollectControl(@Query("controlName") @NonNull String controlName,
                                                             @Query("controlOrder") int controlOrder,
                                                             @Body List<String> projectIds);

    /**
     * 插入项目到点灯控制
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x06D4)
    @POST("phone/usercollectproject/attachControl")
    Call<HttpResult<String>> attachControlToUserCollect(@Query("controlId") String controlId,
                                                               @Body List<String> projectIds);

    /**
     * 加载点灯控制下的项目
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0DCD)
    @GET("phone/usercollectproject/loadByControl")
    Call<HttpResult<ListBody<LampProjectBean>>> loadCollectProjectsByControl(@Query("controlId") String controlId);

    /**
     * 修改点灯控制方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0A1E)
    @GET("phone/usercontrol/modify")
    Call<HttpResult<String>> modifyUserControl(@Query("controlId") String controlId,
                                                      @Query("controlName") @NonNull String controlName,
                                                      @Query("controlOrder") int controlOrder);

    /**
     * 删除点灯控制方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0AFC)
    @GET("phone/usercontrol/delete")
    Call<HttpResult<String>> deleteUserControl(@Query("controlId") String controlId);

    /**
     * 加载所有的点灯控制
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1C8D)
    @GET("phone/usercontrol/loadAll")
    Call<HttpResult<ListBody<UserControlBean>>> loadUserControls();

    /**
     * 加载点灯控制柜方案
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x231E)
    @GET("phone/usercontrol/loadOne")
    Call<HttpResult<UserControlBean>> loadUserControl(@Query("controlId") String controlId);

    /**
     * 切换到点灯控制柜的手动模式
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1693)
    @GET("phone/usercontrol/switchToManualMode")
    Call<HttpResult<String>> switchUserControlToManualMode(@Query("controlId") String controlId,
                                                                  @Query("hour") int hour,
                                                                  @Query("minute") int minute,
                                                                  @Query("second") int second);

    /**
     * 切换到点灯控制柜的自动模式
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x0791)
    @GET("phone/usercontrol/switchToAutoMode")
    Call<HttpResult<String>> switchUserControlToAutoMode(@Query("controlId") String controlId);

    /**
     * 切换到点灯控制场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1302)
    @GET("phone/usercontrol/switchScene")
    Call<HttpResult<String>> switchUserControlScene(@Query("sceneId") String sceneId);

    /**
     * 切换到点灯项目控制下的手动模式
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x09C4)
    @GET("phone/lampproject/switchToManualMode")
    Call<HttpResult<String>> switchLampProjectToManualMode(@Query("projectId") String projectId,
                                                                  @Query("hour") int hour,
                                                                  @Query("minute") int minute,
                                                                  @Query("second") int second);

    /**
     * 切换到点灯项目控制下的自动模式
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x1AB6)
    @GET("phone/lampproject/switchToAutoMode")
    Call<HttpResult<String>> switchProjectToAutoMode(@Query("projectId") String projectId);

    /**
     * 切换到点灯项目控制下的照明场景
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x059F)
    @GET("phone/lampproject/switchScene")
    Call<HttpResult<String>> switchLampProjectScene(@Query("sceneId") String sceneId);

    /**
     * 加载版本更新文件
     */
    @GET("app/{xmlName}.xml")
    Call<UpdateXml> getUpdateXml(@Path("xmlName") String xmlName);

    /**
     * 加载权限列表
     *
     * @version 1
     */
    @ApiInfo(apiVersion = 0x01, code = 0x24CD)
    @GET("public/findPerms")
    Call<HttpResult<ArrayList<String>>> getPermissions();
}
